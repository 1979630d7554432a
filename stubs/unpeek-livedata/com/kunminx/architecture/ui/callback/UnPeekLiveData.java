// Stand-in for UnPeekLiveData (KunMinX, not served by any registry), written from the app's
// callers: a MutableLiveData whose observers get only the values set after they were added, never
// the value that was already there.
package com.kunminx.architecture.ui.callback;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

public class UnPeekLiveData<T> extends MutableLiveData<T> {

    private int version;
    private final Map<Observer<? super T>, Observer<T>> wrappers = new HashMap<>();

    public UnPeekLiveData() {
        super();
    }

    public UnPeekLiveData(T value) {
        super(value);
    }

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        super.observe(owner, wrap(observer));
    }

    @Override
    public void observeForever(Observer<? super T> observer) {
        super.observeForever(wrap(observer));
    }

    @Override
    public void removeObserver(Observer<? super T> observer) {
        if (observer instanceof Wrapper) {
            // Removed by LiveData itself, e.g. when its owner is destroyed.
            wrappers.remove(((Wrapper<?>) observer).observer, observer);
            super.removeObserver(observer);
            return;
        }
        Observer<T> wrapper = wrappers.remove(observer);
        super.removeObserver(wrapper != null ? wrapper : observer);
    }

    /** While an observer stays added it keeps one wrapper; a new one starts from the current value. */
    private Observer<T> wrap(Observer<? super T> observer) {
        Observer<T> wrapper = wrappers.get(observer);
        if (wrapper == null) {
            wrapper = new Wrapper<>(this, observer, version);
            wrappers.put(observer, wrapper);
        }
        return wrapper;
    }

    /** Passes on only values set after it was made. */
    private static final class Wrapper<T> implements Observer<T> {
        private final UnPeekLiveData<T> liveData;
        final Observer<? super T> observer;
        private final int startVersion;

        Wrapper(UnPeekLiveData<T> liveData, Observer<? super T> observer, int startVersion) {
            this.liveData = liveData;
            this.observer = observer;
            this.startVersion = startVersion;
        }

        @Override
        public void onChanged(T value) {
            if (liveData.version > startVersion) {
                observer.onChanged(value);
            }
        }
    }
}
