package com.pelnotix.libmediacomponent.utils.log;

import com.evsalor.baseutil.log.AppLog;

/**
 * The media library's log name; d/i/e are AppLog's.
 */
public class MediaLog extends AppLog {
}
