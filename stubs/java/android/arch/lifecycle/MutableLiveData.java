// Stand-in for android.arch.lifecycle:livedata 1.1.1 MutableLiveData (not served on Maven Central).
package android.arch.lifecycle;

public class MutableLiveData<T> extends LiveData<T> {
    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
