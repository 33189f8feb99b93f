package com.pelnotix.libmediacomponent.components.filelist;

/**
 * Clicks on a row's own download and delete buttons.
 */
public interface MediaListItemClickListener {
    void download(FileItemInfo item, int position);

    void delete(FileItemInfo item, int position);
}
