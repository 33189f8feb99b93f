/*
 * Base view model that creates its repository in the constructor through
 * TUtil.getNewInstance(this, 0). When the view model is cleared, it calls the repository's
 * unDisposable, so the repository's cleanup follows the view model's lifetime.
 */
package com.eltemex.aCamdots.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.ligo.libcommon.utils.TUtil;

public abstract class BaseVM<T extends BaseRepository> extends AndroidViewModel {


    protected T mRepository;

    public BaseVM(@NonNull Application application) {
        super(application);
        mRepository = TUtil.getNewInstance(this,0);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (mRepository != null) {
            mRepository.unDisposable();
        }
    }
}
