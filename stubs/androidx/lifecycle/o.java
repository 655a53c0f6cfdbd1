package androidx.lifecycle;

/**
 * Short name of androidx.lifecycle.MutableLiveData.
 */
public class o<T> extends MutableLiveData<T> {

    /** postValue */
    public void j(T value) {
        postValue(value);
    }

    /** setValue */
    public void l(T value) {
        setValue(value);
    }
}
