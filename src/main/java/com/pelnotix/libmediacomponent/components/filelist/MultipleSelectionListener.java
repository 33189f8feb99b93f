package com.pelnotix.libmediacomponent.components.filelist;

import java.util.List;

/**
 * Told the current selection each time it changes.
 */
public interface MultipleSelectionListener {
    void onItemsSelected(List<FileItemInfo> selectedList);
}
