package com.pelnotix.libmediacomponent.engine.listener;

import com.pelnotix.libmediacomponent.engine.streaming.type.MVideoFormat;

public interface StreamFormatListener {

    /**
     * Called once the stream reports its video format, before decoding starts.
     */
    void onFormatChanged(MVideoFormat videoFormat);
}
