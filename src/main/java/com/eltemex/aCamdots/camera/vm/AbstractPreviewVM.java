/*
 * Base view model for a camera preview screen. Subclasses provide the stream URL,
 * picture-in-picture switching, photo capture and recording start or stop, and each action returns
 * LiveData that the UI observes for the result. Separate events flow through one shared LiveData
 * that the UI reads through getEventLiveData.
 */
package com.eltemex.aCamdots.camera.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.eltemex.aCamdots.base.BaseRepository;
import com.eltemex.aCamdots.base.BaseVM;
import com.eltemex.aCamdots.camera.EventEnum;
import com.ligo.libcommon.utils.TUtil;

public abstract class AbstractPreviewVM extends BaseVM {
    protected MutableLiveData<EventEnum> eventLiveData = new MutableLiveData<>();

    public AbstractPreviewVM(@NonNull Application application) {
        super(application);
        // The repository comes from TUtil.getNewInstance with this view model and index 0, and the
        // cast makes construction fail with ClassCastException if that object is not a
        // BaseRepository.
        mRepository = (BaseRepository) TUtil.getNewInstance(this, 0);
    }

    public abstract void init();

    public abstract void deInit();

    public LiveData<EventEnum> getEventLiveData() {
        // Hands out the same mutable object typed as LiveData, so callers only observe while
        // subclasses post events.
        return eventLiveData;
    }

    public abstract String getUrl();

    public abstract LiveData<Boolean> changePip();

    public abstract LiveData<Integer> takePhoto();

    public abstract LiveData<Boolean> switchRecord(boolean isStart);

    public abstract void onRestart();

    public abstract void onStop();

}
