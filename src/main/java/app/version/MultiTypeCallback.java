/*
 * One class standing in for many callback, provider, stream and loader interfaces. Each instance
 * holds an untyped value plus a kind code, and each method casts value to the type its role needs.
 * The constructors decide that pair: callers pass both, the int-only constructor builds a default
 * value per kind, and the HeaderBuilder one wraps a header map as kind 12. An instance works only
 * for the methods that match its value's runtime type; any other method fails with
 * ClassCastException, and branching methods use their default case for unlisted kinds.
 */
package app.version;

import loader.BoundedCache;
import loader.CachingLoader;
import gallery.GalleryFragment;
import loader.HeaderBuilder;
import loader.Loader;
import loader.LoaderCache;
import loader.LoaderFactory;

import reader.ByteReader;
import reader.EndOfStreamException;

import insets.InsetsView;

import zoom.ImageReadyListener;

import appset.AppSetClient;
import appset.AppSetService;

import android.app.Fragment;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import adapters.CategoryItemCallback;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.common.api.ApiException;

import app.ads.AdConfig;
import app.binder.AdController;
import app.model.ImageInfo;
import app.telemetry.ParcelHelper;
import app.ui.ActionClickListener;
import app.ui.CategoryFragment;
import app.util.BoundProvider;
import app.util.CallbackBinding;
import app.util.Checks;
import app.util.ExecutorRegistry;
import app.util.Holder;
import app.util.InstanceProvider;
import app.util.MainThreadExecutor;
import app.util.Provider;
import app.util.WrappedHolder;

import cache.DataEncoder;
import cache.EncodeOptions;

import callbacks.ActionCallback;
import callbacks.AdLifecycleListener;

import com.app.wallpaper.greetings.Activity.Activity_CategoryItem;
import com.app.wallpaper.greetings.Activity.NavigationDrawerMain;
import com.app.wallpaper.greetings.Activity.PinchZoom;
import com.app.wallpaper.greetings.Activity.SetAsWallpaperActivity;
import com.bumptech.glide.manager.m_2;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.e_2;
import com.google.android.gms.common.internal.RemoteRequest;
import app.wallpaper.details.WallpaperUtils;
import com.google.android.gms.internal.measurement.SavedImageAction;
import com.google.android.gms.internal.measurement.BinderProxy;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.safedk.android.utils.Logger;

import delegate.DelegatingLoader;

import pool.ByteArrayPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class MultiTypeCallback implements

        AdLifecycleListener,
        ActionCallback,
        Provider,
        DataEncoder,
        e_2,
        m_2,
        ByteReader,
        OnApplyWindowInsetsListener,
        UserMessagingPlatform.OnConsentFormLoadFailureListener,
        UserMessagingPlatform.OnConsentFormLoadSuccessListener,
        InstanceProvider,
        RemoteCall,
        LoaderFactory,
        Continuation
{


    /**
     * Public and mutable, so it can be replaced after construction; its type must match whichever
     * method is called next.
     */
    public Object value;
    public static volatile MultiTypeCallback instance;
    /**
     * Selects the branch in onAction, onStart, onResult, toString, create and createRequest, and
     * the default value built by the int constructor.
     */
    public final int kind;

    public MultiTypeCallback(Object value, int t)
    {
        this.kind = t;
        this.value = value;
    }





    @Override
    public int readUnsignedShort() throws IOException {
        // Both halves come from readShort, which returns one byte in 0-255. Java evaluates the
        // left read first, so that byte is the high one: bytes 0x12 then 0x34 give 0x1234 = 4660.
        // End of stream on either read throws EndOfStreamException.
        return (readShort() << 8) | readShort();
    }

    private void reset()
    {
    }
    private void refresh()
    {
    }

    /**
     * Expects data to be an InputStream and value a ByteArrayPool. It copies the stream into the
     * file through a pooled 65536-byte buffer and returns true only if the copy and the first
     * close both succeed. The input stream is left open for the caller.
     */
    @Override
    public boolean encode(Object data, File file, EncodeOptions options) {
        Class arrayClass;
        InputStream is = (InputStream) data;
        arrayClass = byte[].class;
        ByteArrayPool arrayPool = (ByteArrayPool) this.value;
        byte[] buffer = arrayPool.get(arrayClass, 65536);

        boolean success = false;
        OutputStream os = null;
        try {
            try
            {
                os = new FileOutputStream(file);

                int read;
                while ((read = is.read(buffer)) != -1) {
                    os.write(buffer, 0, read);
                }
                os.close();
                success = true;
            }
            catch (IOException e) {
                // A failure, including a file that cannot be opened, is logged only when debug
                // logging is enabled for the StreamEncoder tag; otherwise it shows only in the
                // false return.
                if (Log.isLoggable("StreamEncoder", 3)) {
                    Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
                }
            }
            return success;
        } finally {
            // Closes again on every path, so a stream left open by an exception is released;
            // closing an already closed FileOutputStream has no further effect.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    // Nothing to do here
                }
            }
            // The buffer goes back to the pool whether or not the copy succeeded, and must not be
            // touched afterwards.
            arrayPool.put(buffer);
        }
    }

    @Override
    public short readShort() throws IOException {
        // Reads a single byte from value as an InputStream, giving 0-255; the short return type
        // does not mean two bytes are read.
        int first = ((InputStream) value).read();
        if (first == -1) {
            throw new EndOfStreamException();
        }
        return (short) first;
    }
    /**
     * Keeps reading into the buffer from offset 0 until byteCount bytes arrive or the stream ends.
     * A short count comes back at end of stream, so asking for 10 with 4 left returns 4. It throws
     * only when the stream ends before any byte is read; a byteCount of 0 returns 0.
     */
    @Override
    public int readFully(int byteCount, byte[] buffer) throws IOException {
        int read = 0;
        int toRead = 0;
        while (read < byteCount && (toRead = ((InputStream) value).read(buffer, read, byteCount - read)) != -1) {
            read += toRead;
        }
        if (read == 0 && toRead == -1) {
            throw new EndOfStreamException();
        }
        return read;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        // A negative count skips nothing and returns 0.
        if (byteCount < 0) {
            return 0;
        }

        long toSkip = byteCount;
        while (toSkip > 0) {
            InputStream stream;
            long skipped = ((stream = (InputStream) value).skip(toSkip));
            // InputStream.skip may return 0 without being at the end, so one byte is read to tell
            // the cases apart. A -1 stops the loop; otherwise that byte counts as skipped.
            if (skipped <= 0) {
                if (stream.read() == -1) {
                    // EOF
                    break;
                } else {
                    skipped = 1;
                }
            }
            toSkip -= skipped;
        }
        // Returns the bytes actually skipped: asking for 100 with 30 left returns 30.
        return byteCount - toSkip;
    }

    /**
     * value must be the HashSet made by the int constructor. The result is a read-only view, not a
     * copy, so later additions show through it, and only the wrapping step runs under the set's
     * lock.
     */
    public Set getSnapshot() {
        synchronized ((HashSet)value) {
            return Collections.unmodifiableSet((HashSet)value);
        }
    }

    public void zoomBy(float scale, float focusX, float focusY) {
        ImageReadyListener imageReadyListener = (ImageReadyListener)this.value;
        // Zooming in is allowed only while the current scale is below maxScale, but factors below
        // 1 always apply. At the maximum, 1.2 is ignored and 0.8 is applied.
        if (imageReadyListener.getScale() < imageReadyListener.maxScale || scale < 1.0F) {
            imageReadyListener.matrix.postScale(scale, scale, focusX, focusY);
            imageReadyListener.applyMatrix();
        }
    }

    /**
     * RemoteCall body: o is the AppSetClient, o2 the TaskCompletionSource, and value the
     * RemoteRequest or null. It writes the interface token and a presence int, 0 for null or 1
     * followed by the request. It then sends code 1 and completes the task with null once the
     * transaction is handed off.
     */
    @Override
    public void accept(Object o, Object o2) {
        try {
            com.google.android.gms.common.internal.ServiceClient client = (AppSetClient)o;
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource)o2;
            BinderProxy service = (AppSetService)client.getService();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(service.descriptor);
            int flags = ParcelHelper.flags;
            RemoteRequest request = (RemoteRequest) this.value;
            if (request == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                request.writeToParcel(parcel, 0);
            }
            try {
                // Sent one way, so there is no reply parcel and no wait for the remote side.
                service.binder.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
            } finally {
                // Recycled in finally, so the pooled parcel is returned even when transact throws.
                parcel.recycle();
            }
            taskCompletionSource.setResult(null);
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves this method unwrapped, and the task source is
            // not completed in that case.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Kind 1 wraps value as a LoaderCache in a CachingLoader. Every other kind expects value to be
     * another MultiTypeCallback, such as the kind-2 instance the int constructor creates for kind
     * 4.
     */
    @Override
    public Loader createRequest(GalleryFragment requestListener) {

        switch (this.kind) {
            case 1: {
                return new CachingLoader((LoaderCache) this.value, 1);
            }

            default: {
                return new DelegatingLoader((MultiTypeCallback) this.value);

            }
        }

    }

    /**
     * Kind 23 routes drawer menu titles, kinds 24 and 25 finish their activity on "back", and any
     * other kind treats value as a CategoryFragment that reacts to "cats". A null title throws
     * NullPointerException in kinds 23 and 25 and in the default branch, but not in kind 24.
     */
    @Override
    public void onAction(int index, String title){

        switch (kind)
        {
            case 23: {
                NavigationDrawerMain nav = ((NavigationDrawerMain) value);
                // Unknown titles fall to the default case and do nothing. privacy and settings
                // both go through menuHandler.openActivity, with the title as the key.
                switch (title) {
                    case "latest": {
                        LinearLayout layout = NavigationDrawerMain.menuLayout;
                        nav.openLatest();

                        break;
                    }
                    case "privacy":
                        nav.menuHandler.openActivity("privacy");
                        break;
                    case "fav": {
                        LinearLayout layout = NavigationDrawerMain.menuLayout;
                        nav.openFavorites();

                        break;
                    }
                    case "about": {
                        LinearLayout layout = NavigationDrawerMain.menuLayout;
                        nav.openAbout();
                        break;
                    }
                    case "rateapp": {
                        LinearLayout layout = NavigationDrawerMain.menuLayout;
                        nav.openRateApp();
                        break;
                    }
                    case "settings":
                        nav.menuHandler.openActivity("settings");

                        break;
                    default:
                        break;
                }
                return;
            }

            case 24: {
                if ("back".equals(title)) {
                    ((PinchZoom) value).finish();
                }

                return;
            }

            case 25: {
                if (title.equals("back")) {
                    ((SetAsWallpaperActivity) value).finish();
                }

                return;
            }



            default: {
                if (title.equals("cats")) {
                    CategoryFragment categoryFragment = (CategoryFragment) value;
                    // remember the chosen category, then open its item screen
                    ImageInfo category = categoryFragment.categoryList;
                    AdConfig.selectedCategoryId = category.title;
                    AdConfig.selectedCategoryName = category.url;
                    // Goes through the logging wrapper below instead of calling startActivity
                    // directly.
                    safedk_Fragment_startActivity(categoryFragment,
                            new Intent(categoryFragment.getActivity(), Activity_CategoryItem.class));
                }
                return;
            }
        }
    }


    @Override
    public void onStart() {
        // Kinds 23, 24, 25 and 27 run checkMultiWindowMode on API 24 and above against the
        // activity that value holds, and kind 27 uses the fragment's activity. Kind 22 and all
        // other kinds do nothing.
        switch (kind) {
            case 22: {
                break;
            }

            case 23: {
                if (Build.VERSION.SDK_INT >= 24) {
                    WallpaperUtils.checkMultiWindowMode(((NavigationDrawerMain) value));
                    int random = AdConfig.adTypeCount;
                }

                break;
            }

            case 24: {
                if (Build.VERSION.SDK_INT >= 24) {
                    WallpaperUtils.checkMultiWindowMode(((PinchZoom) value));
                    int random = AdConfig.adTypeCount;
                }

                return;
            }
            case 25: {
                if (Build.VERSION.SDK_INT >= 24) {
                    WallpaperUtils.checkMultiWindowMode(((SetAsWallpaperActivity) value));
                    int random = AdConfig.adTypeCount;
                }

                return;
            }

            case 27: {
                if (Build.VERSION.SDK_INT >= 24) {
                    WallpaperUtils.checkMultiWindowMode(((CategoryFragment) value).getActivity());
                    int random = AdConfig.adTypeCount;
                }

                return;
            }

            default: {
                return;
            }
        }

    }

    /**
     * Stores the loaded form in the AtomicReference held in value, for code that reads it later.
     * Because value must be that reference, an instance built around a dismissed listener cannot
     * serve here.
     */
    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        ((AtomicReference) value).set(consentForm);
    }

    /**
     * Forwards the load error to the dismissed listener in value, so a load failure reaches the
     * same handler as a dismissal.
     */
    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        ((ConsentForm.OnConsentFormDismissedListener) value).onConsentFormDismissed(formError);
    }



    @Override
    public void onResult(Boolean aBoolean) {

        // aBoolean is unboxed, so a null result throws NullPointerException. Kind 22 refreshes the
        // category screen, or logs and finishes it; every other kind treats value as an
        // ActionClickListener.
        switch (kind) {
            case 22: {
                CategoryItemCallback categoryItemCallback = ((CategoryItemCallback) this.value);
                boolean isSuccess = aBoolean;
                if (isSuccess) {
                    categoryItemCallback.activity.refresh();
                } else {
                    categoryItemCallback.activity.eventLogger.logEvent("Activity_CategoryItem", "LoadCatItem", "LoadCatItem_Failed");
                    categoryItemCallback.activity.finish();
                }
                break;
            }

            default: {
                ActionClickListener latestTabView = ((ActionClickListener) value);
                // The progress dialog is dismissed before the branch, so it closes on both success
                // and failure.
                latestTabView.owner.progressDialog.dismiss();

                boolean isLoaded = aBoolean;
                if (isLoaded) {
                    latestTabView.owner.setupAdapter();
                } else {
                    latestTabView.owner.errorLogger.logEvent("Fragment_Latest", "LoadLatest", "LoadLatest_Failed");
                    latestTabView.owner.getActivity().finish();
                }

                break;
            }
        }
    }


    @Override
    public String toString() {
        // Kind 5 wraps the string value in angle brackets, so "abc" prints as "<abc>". Kind 13
        // appends the fragment, and other kinds use Object's form.
        switch (kind) {
            case 5: {
                return "<" + ((String) this.value) + ">";
            }

            case 13: {
                return super.toString() + "{fragment=" + ((com.bumptech.glide.manager.SupportRequestManagerFragment) this.value) + "}";
            }

            default: {
                return super.toString();
            }
        }
    }

    @Override
    public Object create() {
        // Kind 16 unwraps one Holder level and rewraps the inner value. Kind 19 binds value to the
        // main-thread executor, which must already be registered. The default branch returns value
        // itself.
        switch (kind) {
            case 16: {
                return new WrappedHolder((Holder) ((Holder) value).value);
            }

            case 19: {
                MainThreadExecutor executor = ExecutorRegistry.mainThread;
                Checks.checkNotNull(executor);
                return new CallbackBinding((MultiTypeCallback) value, executor);
            }

            case 20: {
                BoundProvider provider = (BoundProvider) value;
                // The int constructor leaves value null for kind 20, so a BoundProvider must be
                // assigned to value before create is called; otherwise IllegalStateException
                // follows.
                if (provider != null) {
                    return provider.create();
                }

                throw new IllegalStateException();
            }

            default: {
                return value;
            }
        }
    }

    @Override
    public Object then(Task task)
    {
        // Only failed, non-cancelled tasks carrying an ApiException are examined. Status codes
        // 43001, 43002, 43003 and 17 retry through the owner's getAppSetIdInfo, while 43000 and 15
        // become new failed tasks with a readable message. Every other outcome, including success,
        // returns the original task.
        if (!task.isSuccessful() && !task.isCanceled()) {
            Exception exception = task.getException();
            if (exception instanceof ApiException) {
                int errorCode = ((ApiException) exception).getStatusCode();
                if (errorCode == 43001 || errorCode == 43002 || errorCode == 43003 || errorCode == 17) {
                    return ((AdController) ((SavedImageAction) this.value).owner).getAppSetIdInfo();
                } else if (errorCode == 43000) {
                    return Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                } else if (errorCode == 15) {
                    return Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                }
            }
        }

        return task;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {

        // Copies the bottom, left and right system-window insets into the InsetsView and reapplies
        // them; the top inset is not used. The same insets object is returned without being
        // consumed.
        int newBottomMargin = windowInsetsCompat.getSystemWindowInsetBottom();
        InsetsView config = (InsetsView) this.value;
        config.bottomInset = newBottomMargin;
        config.leftInset = windowInsetsCompat.getSystemWindowInsetLeft();
        config.rightInset = windowInsetsCompat.getSystemWindowInsetRight();
        config.applyInsets();
        return windowInsetsCompat;
    }

    public MultiTypeCallback(HeaderBuilder enumerator) {
        this.kind = 12;
        // Copies the builder's headers into a new map before making it read-only, so later changes
        // to the builder do not reach this instance.
        this.value = Collections.unmodifiableMap(new HashMap(enumerator.headers));
    }

    public MultiTypeCallback(int t) {
        this.kind = t;
        // Kind 1 gets a LoaderCache of 7, kind 2 a BoundedCache of 500, and kind 4 a nested kind-2
        // instance for createRequest's default branch. Kind 20 gets nothing, and every other kind
        // an empty HashSet for getSnapshot.
        switch (t) {
            case 1: {
                this.value = new LoaderCache(7);

                return;
            }

            case 2: {
                this.value = new BoundedCache(500L);
                return;
            }

            case 4: {
                this.value = new MultiTypeCallback(2);
                return;
            }
            case 20: {
                return;
            }

            default: {
                this.value = new HashSet();

                return;
            }
        }
    }

    public static void safedk_Fragment_startActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        // A null intent is skipped after the log line, so no activity starts and nothing is
        // thrown.
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }

    // rethrows checked exceptions from the remote call without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics erase T, so this cast does nothing at run time and the original throwable
        // propagates as it is; the method never returns normally.
        throw (T) thrown;
    }
}
