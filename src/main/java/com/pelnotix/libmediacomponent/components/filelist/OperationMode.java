package com.pelnotix.libmediacomponent.components.filelist;

public enum OperationMode {
    /** Taps open items; rows may show their own download/delete buttons. */
    MODE_BROWSE,
    /** Taps check items for the edit bar's bulk actions. */
    MODE_EDIT
}
