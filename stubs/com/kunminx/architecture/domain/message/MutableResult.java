// Stand-in for unpeek-livedata's MutableResult (com.kunminx.architecture.domain.message): a LiveData whose value
// is a message, not a state: an observer only gets the values set after it started observing, never an older one.
package com.kunminx.architecture.domain.message;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicInteger;

public class MutableResult<T> extends LiveData<T> {

    private final AtomicInteger version = new AtomicInteger();

    public MutableResult() {
        super();
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, wrap(observer));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(wrap(observer));
    }

    private Observer<T> wrap(final Observer<? super T> observer) {
        final int startVersion = version.get();
        return new Observer<T>() {
            private int seen = startVersion;

            @Override
            public void onChanged(T value) {
                int current = version.get();
                if (current > seen) {
                    seen = current;
                    observer.onChanged(value);
                }
            }
        };
    }

    @Override
    public void setValue(T value) {
        version.incrementAndGet();
        super.setValue(value);
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }
}
