package com.britetro.asmriptv.database;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A fresh in-memory AppDatabase per test; queries that the view models send to the io scheduler
 * run at once, and their results arrive when the main looper is idled.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class DatabaseTestBase {
    protected AppDatabase db;

    @Before
    public void openDatabase() {
        // IO work runs at once on the calling thread. That thread is the test's main thread, hence
        // allowMainThreadQueries.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries()
                .build();
    }

    @After
    public void closeDatabase() {
        db.close();
        // Reset after closing, so later tests get the default schedulers back.
        RxJavaPlugins.reset();
    }

    /**
     * Idles the main looper so that values posted there arrive before the read. Returns null if
     * nothing was posted.
     */
    protected static <T> T value(LiveData<T> liveData) {
        shadowOf(Looper.getMainLooper()).idle();
        return liveData.getValue();
    }
}
