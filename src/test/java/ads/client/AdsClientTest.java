/*
 * Robolectric tests that drive the ads client's proxies, stubs, forwarders, parcel creators,
 * request builder and client API broker through in-process binders. Hand-written stubs and
 * listeners append every call they receive to the shared calls list, so each test compares that
 * list with the sequence it expects. The first group checks that each path delivers its data
 * intact. The second checks refusals and fallbacks: unknown codes, absent listeners or ads,
 * unknown parcel fields, and failing, missing or dead binders. resetGlobalConfiguration clears the
 * process-wide request configuration after every test, so a test device set in one test cannot
 * leak into the next.
 */
package ads.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.internal.client.zzdu;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.client.zzen;
import com.google.android.gms.ads.internal.client.zzff;
import com.google.android.gms.ads.internal.client.zzfh;
import com.google.android.gms.ads.internal.client.zzfl;
import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbma;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import internal.AdOverlay;
import internal.AdOverlayStub;
import internal.AdapterCreator;
import internal.AdapterCreatorStub;
import internal.AppEventListener;
import internal.AppEventListenerStub;
import internal.BaseStub;
import internal.DeviceUtil;
import internal.ParcelCodec;

/** The jobs of ads.client through its own public calls, over in-process binders. */
@RunWith(RobolectricTestRunner.class)
public class AdsClientTest
{
    /**
     * Interface tokens that send writes ahead of a transaction's arguments; each must match the
     * descriptor of the stub that receives it.
     */
    private static final String AD_LISTENER = "com.google.android.gms.ads.internal.client.IAdListener";
    private static final String LOAD_CALLBACK = "com.google.android.gms.ads.internal.client.IAdLoadCallback";

    /**
     * Shared log in arrival order. JUnit makes a fresh test instance for each test, so it starts
     * empty every time.
     */
    private final List<Object> calls = new ArrayList<>();

    @After
    public void resetGlobalConfiguration()
    {
        // MobileAdsState is a process-wide singleton, and an empty test-device list undoes the
        // global test device that testDeviceComesFromTheRequestOrTheGlobalConfiguration installs.
        MobileAdsState.getInstance().setRequestConfiguration(new RequestConfiguration(Collections.<String>emptyList()));
    }

    // ---- one test a job ----

    @Test
    public void loadRequestReachesTheLoaderAsSent()
    {
        // Records the transaction code and the request decoded with zzl.CREATOR, then writes an
        // empty no-exception reply so the proxy's call returns normally.
        BaseStub loader = new BaseStub("com.google.android.gms.ads.internal.client.IAdLoader")
        {
            @Override
            public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
            {
                calls.add(code);
                calls.add(ParcelCodec.createParcelable(data, zzl.CREATOR));
                reply.writeNoException();
                return true;
            }
        };
        Bundle extras = new Bundle();
        extras.putString("tag", "camera");
        // Each field holds a distinct value, so a field that is dropped or swapped on its way
        // through the parcel shows up in the assertions below.
        new AdLoaderProxy(loader).loadAd(new zzl("req-1", "agent", Arrays.asList("gps"), extras, new Bundle(), "https://example.com", Arrays.asList("games"), "ppid", 1, 5000));

        // The test expects loadAd to travel as transaction code 1, followed by the request.
        assertEquals(1, calls.get(0));
        zzl received = (zzl) calls.get(1);
        assertEquals("req-1", received.requestId);
        assertEquals(Arrays.asList("gps"), received.keywords);
        assertEquals("camera", received.networkExtras.getString("tag"));
        assertEquals("ppid", received.publisherProvidedId);
        assertEquals(5000, received.requestTimeout);
    }

    @Test
    public void loadResultsReachTheLoadCallback()
    {
        Object ad = new Object();
        // The forwarder pairs the app's callback with the ad object it hands over on success, and
        // the proxy reaches the forwarder through its binder.
        AdLoadCallbackProxy proxy = new AdLoadCallbackProxy(new AdLoadCallbackForwarder(recordingLoadCallback(), ad));

        proxy.onAdLoaded();
        proxy.onAdFailedToLoad(new zze(3, "No fill"));

        // The zze error comes out as a LoadAdError with the same code and message. The comparison
        // goes through toString, so it does not depend on how LoadAdError defines equality.
        assertEquals(Arrays.asList(ad, "failed " + new LoadAdError(3, "No fill")), calls);
    }

    @Test
    public void adEventsReachTheForwardedListener()
    {
        AdListenerForwarder forwarder = new AdListenerForwarder(recordingListener());

        // Code 2 carries a zze failure. Codes 3 to 8 carry no argument and map in order to loaded,
        // opened, impression, clicked, swipe and closed, as the expected list shows.
        assertTrue(send(forwarder, AD_LISTENER, 2, new zze(0, "Internal error")));
        for(int code = 3; code <= 8; code++)
        {
            assertTrue(send(forwarder, AD_LISTENER, code, null));
        }

        assertEquals(Arrays.asList("failed " + new LoadAdError(0, "Internal error"), "loaded", "opened", "impression", "clicked", "swipe", "closed"), calls);
    }

    @Test
    public void settingsManagerCallsRoundTripThroughTheStub()
    {
        // Every proxy call crosses the binder into recordingSettingsManager, whose setters log
        // their arguments after unwrapping, so the log holds plain values.
        MobileAdsSettingManagerProxy proxy = new MobileAdsSettingManagerProxy(recordingSettingsManager());
        AdapterCreator adapterCreator = new AdapterCreatorStub() {};
        AppEventListener appEventListener = new AppEventListenerStub() {};
        // A bare Binder is enough, because the listener proxy only carries it and the stub logs
        // its asBinder, which must be this same object.
        Binder closedListener = new Binder();

        proxy.initialize();
        proxy.setAppVolume(0.5f);
        proxy.setApplicationCode("app-code");
        proxy.setAppMuted(true);
        proxy.attachContext(ObjectWrapper.wrap("context"), "attach");
        proxy.openDebugMenu("ad-unit", ObjectWrapper.wrap("menu"));
        proxy.setSettingValue("setting");
        proxy.setAdapterCreator(adapterCreator);
        proxy.setAppEventListener(appEventListener);
        proxy.setVersionInfo(new zzff(1, 0));
        proxy.refresh();
        proxy.setAdInspectorClosedListener(new OnAdInspectorClosedListenerProxy(closedListener));
        proxy.setFeatureEnabled(false);
        proxy.setPlugin("plugin");

        // zzff(1, 0) is logged as "1/0", and the strings wrapped by ObjectWrapper come back
        // unwrapped, which shows that both crossed the binder intact.
        assertEquals(Arrays.asList("initialize", 0.5f, "app-code", true, "context", "attach", "ad-unit", "menu", "setting", adapterCreator, appEventListener, "1/0", "refresh", closedListener, false, "plugin"), calls);
        // The getters return the stub's fixed answers, so these lines check the reply path. The
        // float is compared with zero tolerance because it must come back exactly.
        assertEquals(0.25f, proxy.getAppVolume(), 0f);
        assertTrue(proxy.isAppMuted());
        assertEquals("23.4.1", proxy.getVersionString());
        // getAdInspectorList returns a raw List, so the element is cast back to zzbma to check
        // that name, ready flag and latency all came through.
        zzbma status = (zzbma) proxy.getAdInspectorList().get(0);
        assertEquals("adapter", status.name);
        assertTrue(status.ready);
        assertEquals(12, status.latency);
    }

    @Test
    public void liteSdkInfoAnswersThroughTheProxy()
    {
        final AdapterCreator adapterCreator = new AdapterCreatorStub() {};
        LiteSdkInfoStub stub = new LiteSdkInfoStub()
        {
            @Override public AdapterCreator getAdapterCreator() { return adapterCreator; }
            @Override public zzen getLiteSdkVersion() { return new zzen(23, 4, 1); }
        };
        // assertSame below shows that the adapter creator returned through the proxy is the very
        // object the stub gave.
        LiteSdkInfo proxy = new LiteSdkInfoProxy(stub);

        zzen version = proxy.getLiteSdkVersion();
        assertEquals(Arrays.asList(23, 4, 1), Arrays.asList(version.major, version.minor, version.micro));
        assertSame(adapterCreator, proxy.getAdapterCreator());
    }

    @Test
    public void builderValuesSurviveIntoTheSnapshot()
    {
        Context context = RuntimeEnvironment.getApplication();
        AdRequestBuilder builder = new AdRequestBuilder();
        Bundle extras = new Bundle();
        extras.putString("tag", "camera");
        builder.addKeyword("gps");
        builder.addNetworkExtras(AdsClientTest.class, extras);
        builder.addTestDevice(DeviceUtil.getDeviceId(context));
        builder.setTagForChildDirected(true);
        builder.contentUrl = "https://example.com";

        // Only the snapshot's getters are read afterwards, so each assertion checks one builder
        // setting carried into it.
        AdRequestSnapshot snapshot = new AdRequestSnapshot(builder, null);

        assertEquals(Collections.singleton("gps"), snapshot.getKeywords());
        assertEquals("camera", snapshot.getNetworkExtras(AdsClientTest.class).getString("tag"));
        // setTagForChildDirected(true) is read back as the int 1.
        assertEquals(1, snapshot.getTagForChildDirected());
        assertEquals("https://example.com", snapshot.getContentUrl());
        // The builder set no timeout, so 60000 is the default that the snapshot reports.
        assertEquals(60000, snapshot.getRequestTimeout());
        // The running device's own id was added as a test device, so the snapshot recognises this
        // context.
        assertTrue(snapshot.isTestDevice(context));
    }

    @Test
    public void creatorsReadBackWhatWasWritten()
    {
        Parcel parcel = Parcel.obtain();
        // Four objects are written back to back into one parcel. Resetting the position to 0 lets
        // each creator read its own object, in the same order.
        new zzfl(true, false, true).writeToParcel(parcel, 0);
        new zzfh("query").writeToParcel(parcel, 0);
        new zzdu(7).writeToParcel(parcel, 0);
        new zzff(1, 2).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        // Each creator must consume exactly its object's bytes, or the next creator would start
        // reading in the middle of an object.
        zzfl flags = (zzfl) new FlagsCreator().createFromParcel(parcel);
        assertEquals(Arrays.asList(true, false, true), Arrays.asList(flags.first, flags.second, flags.third));
        assertEquals("query", ((zzfh) new StringValueCreator().createFromParcel(parcel)).value);
        assertEquals(7, ((zzdu) new IntValueCreator().createFromParcel(parcel)).value);
        zzff versionInfo = (zzff) new VersionInfoCreator().createFromParcel(parcel);
        assertEquals(Arrays.asList(1, 2), Arrays.asList(versionInfo.first, versionInfo.second));
        parcel.recycle();
    }

    @Test
    public void clientTasksAnswerLocallyOrThroughTheClientApi()
    {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdOverlay overlay = new AdOverlayStub() {};
        AdapterCreator adapterCreator = new AdapterCreatorStub() {};
        OutOfContextTester tester = new OutOfContextTester(new Binder());
        setFlag(activity, "out_of_context_tester_enabled");

        // No client API: the overlay comes from the in-process factory.
        assertSame(overlay, new ClientApiBroker(a -> overlay, null).createAdOverlay(activity));
        // With a client API the tester comes from it; the overlay it does not give comes from the factory.
        ClientApiBroker broker = new ClientApiBroker(a -> overlay, clientApi(tester));
        assertSame(tester, broker.getOutOfContextTester(activity, adapterCreator));
        // The client API received the activity itself, the adapter creator and the int 234310000
        // as passed on by the broker.
        assertEquals(Arrays.asList(activity, adapterCreator, 234310000), calls);
        // clientApi returns null for the overlay, and the broker is expected to fall back to the
        // factory's overlay.
        assertSame(overlay, broker.createAdOverlay(activity));
    }

    // ---- rules and error paths ----

    @Test
    public void malformedTransactionsAreRefusedBeforeAnyCallback()
    {
        // Three stubs and their descriptors, paired by index.
        IBinder[] stubs = {new AdListenerForwarder(recordingListener()), new AdLoadCallbackForwarder(recordingLoadCallback(), new Object()), recordingSettingsManager()};
        String[] descriptors = {AD_LISTENER, LOAD_CALLBACK, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager"};
        for(int i = 0; i < stubs.length; i++)
        {
            // Code 99 belongs to none of these interfaces, so transact must answer false and reach
            // no callback.
            assertFalse(send(stubs[i], descriptors[i], 99, null));
        }
        LiteSdkInfoStub lite = new LiteSdkInfoStub()
        {
            @Override public AdapterCreator getAdapterCreator() { throw new AssertionError(); }
            @Override public zzen getLiteSdkVersion() { throw new AssertionError(); }
        };
        // Both getters throw AssertionError, so if code 3 reached either one the test would fail
        // instead of seeing false.
        assertFalse(send(lite, "com.google.android.gms.ads.internal.client.ILiteSdkInfo", 3, null));

        // Nothing was logged, which shows that every refusal happened before dispatch.
        assertEquals(Collections.emptyList(), calls);
    }

    @Test
    public void eventsWithoutListenerOrAdAreDropped()
    {
        // A forwarder without a listener still reports the transaction as handled, so the sender
        // sees no error.
        assertTrue(send(new AdListenerForwarder(null), AD_LISTENER, 2, new zze(3, "No fill")));
        assertTrue(send(new AdListenerForwarder(null), AD_LISTENER, 3, null));
        new AdLoadCallbackProxy(new AdLoadCallbackForwarder(null, new Object())).onAdLoaded();
        // A load callback without an ad: onAdLoaded is dropped, but the failure is still delivered
        // and is the single entry expected below.
        AdLoadCallbackProxy withoutAd = new AdLoadCallbackProxy(new AdLoadCallbackForwarder(recordingLoadCallback(), null));
        withoutAd.onAdLoaded();
        withoutAd.onAdFailedToLoad(new zze(3, "No fill"));
        // The response code event is not passed on.
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(AD_LISTENER);
        // Code 1 carries a bare int rather than a parcelable, so it is built by hand instead of
        // through send.
        data.writeInt(3);
        try
        {
            // The transaction is handled, yet recordingListener logs nothing for it.
            assertTrue(new AdListenerForwarder(recordingListener()).transact(1, data, Parcel.obtain(), 0));
        }
        catch(RemoteException e)
        {
            throw new AssertionError(e);
        }

        assertEquals(Collections.singletonList("failed " + new LoadAdError(3, "No fill")), calls);
    }

    @Test
    public void testDeviceComesFromTheRequestOrTheGlobalConfiguration()
    {
        Context context = RuntimeEnvironment.getApplication();
        String deviceId = DeviceUtil.getDeviceId(context);
        AdRequestBuilder builder = new AdRequestBuilder();
        builder.addTestDevice(deviceId);
        builder.addTestDevice("OTHER");
        // Removing the device id leaves only OTHER, so the request by itself no longer marks this
        // device.
        builder.removeTestDevice(deviceId);
        AdRequestSnapshot snapshot = new AdRequestSnapshot(builder, null);

        assertEquals(Collections.singleton("OTHER"), snapshot.testDevices);
        assertFalse(snapshot.isTestDevice(context));
        // The same snapshot, made before this line, now answers true. So isTestDevice consults the
        // global configuration when it is called, not only when the snapshot is built.
        MobileAdsState.getInstance().setRequestConfiguration(new RequestConfiguration(Collections.singletonList(deviceId)));
        assertTrue(snapshot.isTestDevice(context));
    }

    @Test
    public void creatorsSkipUnknownFieldsAndDefaultMissingOnes()
    {
        Parcel parcel = Parcel.obtain();
        // Hand-built safe parcels. The first holds an unknown field 9 beside field 3. The second
        // holds field 2 and a string in field 1 that IntValueCreator does not expect.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 9, 5);
        SafeParcelWriter.writeBoolean(parcel, 3, true);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, 8);
        SafeParcelWriter.writeString(parcel, 1, "unknown", false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);

        zzfl flags = (zzfl) new FlagsCreator().createFromParcel(parcel);
        // Field 3 set only the second flag. The other two keep their default of false, and field 9
        // is skipped.
        assertEquals(Arrays.asList(false, true, false), Arrays.asList(flags.first, flags.second, flags.third));
        // The int comes from field 2 and the field 1 string is skipped. Reading from the same
        // parcel also shows that FlagsCreator stopped exactly at the end of its object.
        assertEquals(8, ((zzdu) new IntValueCreator().createFromParcel(parcel)).value);
        parcel.recycle();
    }

    @Test
    public void tasksFallBackWhenTheClientApiFailsOrTheModuleIsMissing()
    {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdOverlay overlay = new AdOverlayStub() {};
        ClientApi failing = new ClientApi()
        {
            // Both methods throw, as a dead binder would, to check that the broker catches the
            // exception rather than passing it up.
            @Override public AdOverlay createAdOverlay(IObjectWrapper activity) { throw new IllegalStateException("binder died"); }
            @Override public OutOfContextTester createOutOfContextTester(IObjectWrapper context, AdapterCreator adapterCreator, int version) { throw new IllegalStateException("binder died"); }
        };
        // With the module flag still off, a throwing client API falls back to the factory's
        // overlay.
        assertSame(overlay, new ClientApiBroker(a -> overlay, failing).createAdOverlay(activity));

        // With the module flags on and no module present, the failure is reported and nothing is given.
        setFlag(activity, "load_ad_overlay_from_module");
        setFlag(activity, "out_of_context_tester_enabled");
        ClientApiBroker broker = new ClientApiBroker(a -> overlay, null);
        // Unlike the earlier calls, the factory's overlay is not handed out once
        // load_ad_overlay_from_module is on.
        assertNull(broker.createAdOverlay(activity));
        assertNotNull(ClientApiBroker.getErrorReporter(broker));
        assertNull(broker.getOutOfContextTester(activity, null));
        // A throwing client API also gives null rather than an exception.
        assertNull(new ClientApiBroker(a -> overlay, failing).getOutOfContextTester(activity, null));
    }

    @Test
    public void moduleTesterCreatorSendsItsCallAndSurfacesAFailedTransaction() throws RemoteException
    {
        final Binder testerBinder = new Binder();
        Binder module = new Binder()
        {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            {
                // The fake module checks the token, then reads the arguments in the order the
                // creator writes them: wrapped context, adapter creator binder, version int.
                data.enforceInterface("com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator");
                calls.add(code);
                calls.add(ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(data.readStrongBinder())));
                calls.add(data.readStrongBinder());
                calls.add(data.readInt());
                reply.writeNoException();
                // Replies with a known binder, so the test can check that the returned tester
                // wraps exactly this object.
                reply.writeStrongBinder(testerBinder);
                return true;
            }
        };
        Context context = RuntimeEnvironment.getApplication();
        AdapterCreator adapterCreator = new AdapterCreatorStub() {};

        // convert turns the raw binder into the creator interface that sends create over it.
        OutOfContextTesterCreator creator = (OutOfContextTesterCreator) OutOfContextTesterAdapter.INSTANCE.convert(module);
        assertSame(testerBinder, creator.create(ObjectWrapper.wrap(context), adapterCreator, 234310000).asBinder());
        // The adapter creator arrives as the same in-process binder object, which is why it equals
        // the stub passed in.
        assertEquals(Arrays.asList(1, context, adapterCreator, 234310000), calls);

        Binder dead = new Binder()
        {
            // Every transaction on this binder throws DeadObjectException, which is a
            // RemoteException subclass.
            @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException { throw new DeadObjectException(); }
        };
        try
        {
            ((OutOfContextTesterCreator) OutOfContextTesterAdapter.INSTANCE.convert(dead)).create(ObjectWrapper.wrap(context), adapterCreator, 234310000);
            // Reaching this line means that create swallowed the failure, whereas the test
            // requires it to surface as a RemoteException.
            fail();
        }
        catch(RemoteException expected)
        {
        }
    }

    // ---- helpers ----

    /** Sends one transaction with the interface token and an optional parcelable; false when unhandled. */
    private static boolean send(IBinder binder, String descriptor, int code, Parcelable argument)
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        if(argument != null)
        {
            ParcelCodec.writeParcelable(data, argument);
        }
        try
        {
            boolean handled = binder.transact(code, data, reply, 0);
            if(handled)
            {
                // readException rethrows an exception that the stub wrote into the reply, so a
                // stub failure becomes a test error instead of passing unnoticed.
                reply.readException();
            }
            return handled;
        }
        catch(RemoteException e)
        {
            // A RemoteException is not expected from these in-process binders, so it is turned
            // into a test failure.
            throw new AssertionError(e);
        }
        finally
        {
            // Parcels come from a pool, and both go back to it whether the call returned or threw.
            data.recycle();
            reply.recycle();
        }
    }

    private void setFlag(Context context, String key)
    {
        // commit writes synchronously, so the flag is in place before the broker reads it later in
        // the same test.
        context.getSharedPreferences("ads_flags", Context.MODE_PRIVATE).edit().putBoolean(key, true).commit();
    }

    private AdListener recordingListener()
    {
        return new AdListener()
        {
            // Failures embed the LoadAdError's string form, so code and message are compared
            // together in one entry.
            @Override public void onAdFailedToLoad(LoadAdError error) { calls.add("failed " + error); }
            @Override public void onAdLoaded() { calls.add("loaded"); }
            @Override public void onAdOpened() { calls.add("opened"); }
            @Override public void onAdImpression() { calls.add("impression"); }
            @Override public void onAdClicked() { calls.add("clicked"); }
            @Override public void onAdSwipeGestureClicked() { calls.add("swipe"); }
            @Override public void onAdClosed() { calls.add("closed"); }
        };
    }

    private AdLoadCallback<Object> recordingLoadCallback()
    {
        return new AdLoadCallback<Object>()
        {
            // Logs the ad object itself, so a test can compare it with the object given to the
            // forwarder.
            @Override public void onAdLoaded(Object ad) { calls.add(ad); }
            @Override public void onAdFailedToLoad(LoadAdError error) { calls.add("failed " + error); }
        };
    }

    private ClientApi clientApi(final OutOfContextTester tester)
    {
        return new ClientApi()
        {
            // Returning null lets the test observe the broker's fallback to the factory's overlay.
            @Override public AdOverlay createAdOverlay(IObjectWrapper activity) { return null; }
            @Override
            public OutOfContextTester createOutOfContextTester(IObjectWrapper context, AdapterCreator adapterCreator, int version)
            {
                // Logs the unwrapped context, the adapter creator and the version, in that order.
                calls.addAll(Arrays.asList(ObjectWrapper.unwrap(context), adapterCreator, version));
                return tester;
            }
        };
    }

    /** Records each setter's values in order; the getters answer fixed values. */
    private MobileAdsSettingManagerStub recordingSettingsManager()
    {
        return new MobileAdsSettingManagerStub()
        {
            @Override public void initialize() { calls.add("initialize"); }
            @Override public void setAppVolume(float volume) { calls.add(volume); }
            @Override public void setApplicationCode(String applicationCode) { calls.add(applicationCode); }
            @Override public void setAppMuted(boolean muted) { calls.add(muted); }

            // Wrapped arguments are unwrapped before logging, so the log holds the original
            // strings.
            @Override public void attachContext(IObjectWrapper context, String str) { calls.addAll(Arrays.asList(ObjectWrapper.unwrap(context), str)); }
            @Override public void openDebugMenu(String str, IObjectWrapper wrapper) { calls.addAll(Arrays.asList(str, ObjectWrapper.unwrap(wrapper))); }
            @Override public float getAppVolume() { return 0.25f; }
            @Override public boolean isAppMuted() { return true; }
            @Override public String getVersionString() { return "23.4.1"; }
            @Override public void setSettingValue(String value) { calls.add(value); }
            @Override public void setAdapterCreator(AdapterCreator adapterCreator) { calls.add(adapterCreator); }
            @Override public void setAppEventListener(AppEventListener listener) { calls.add(listener); }
            @Override public List getAdInspectorList() { return Collections.singletonList(new zzbma("adapter", true, 12, "ready")); }
            // Logged as first/second, so one string entry covers both ints.
            @Override public void setVersionInfo(zzff versionInfo) { calls.add(versionInfo.first + "/" + versionInfo.second); }
            @Override public void refresh() { calls.add("refresh"); }
            // Logs the listener's binder, which the test compares with the Binder given to the
            // proxy.
            @Override public void setAdInspectorClosedListener(OnAdInspectorClosedListener listener) { calls.add(listener.asBinder()); }
            @Override public void setFeatureEnabled(boolean enabled) { calls.add(enabled); }
            @Override public void setPlugin(String plugin) { calls.add(plugin); }
        };
    }
}
