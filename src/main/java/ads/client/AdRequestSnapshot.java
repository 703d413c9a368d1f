package ads.client;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import internal.DeviceUtil;
import mediation.MediationExtras;

/**
 * An immutable snapshot of {@link AdRequestBuilder}.
 *
 */
public final class AdRequestSnapshot
{
    /**
     * The birthday date.
     */
    public final Date birthday;

    /**
     * The request agent.
     */
    public final String requestAgent;

    /**
     * The custom events.
     */
    public final List customEvents;

    /**
     * The type of gender.
     */
    public final int gender;

    /**
     * The keywords.
     */
    public final Set keywords;

    /**
     * The network extras bundles keyed by class name.
     */
    public final Bundle networkExtras;

    /**
     * The network extras map.
     */
    public final Map networkExtrasMap;

    /**
     * The provided id.
     */
    public final String publisherProvidedId;

    /**
     * The content URL.
     */
    public final String contentUrl;

    /**
     * The tag on children.
     */
    public final int tagForChildDirected;

    /**
     * Test device ids.
     */
    public final Set testDevices;

    /**
     * Custom targeting.
     */
    public final Bundle customTargeting;

    /**
     * The category exclusions.
     */
    public final Set categoryExclusions;

    /**
     * {@code true} if manual impressions are enabled
     */
    public final boolean manualImpressionsEnabled;

    /**
     * The request id.
     */
    public final String requestId;

    /**
     * The request time timeout.
     */
    public final int requestTimeout;

    /**
     * Constructor.
     *
     * @param adRequestBuilder the request.
     * @param mobileAdsMediationExtras The extras of the mediation, unused.
     */
    public AdRequestSnapshot(AdRequestBuilder adRequestBuilder, @Nullable MediationExtras mobileAdsMediationExtras)
    {
        // Scalar values and the Date reference are fixed here. Collections and bundles still refer
        // to the builder's own objects.
        this.birthday = AdRequestBuilder.getBirthday(adRequestBuilder);
        this.requestAgent = AdRequestBuilder.getRequestAgent(adRequestBuilder);
        // Stored without a view or a copy; getCustomEvents copies it on each call.
        this.customEvents = AdRequestBuilder.getCustomEvents(adRequestBuilder);
        this.gender = AdRequestBuilder.getGender(adRequestBuilder);
        // unmodifiableSet returns a read-only view, so keywords added to the builder later still
        // appear here.
        this.keywords = Collections.unmodifiableSet(AdRequestBuilder.getKeywords(adRequestBuilder));
        // This is the same Bundle instance as the builder's, and neither side copies it.
        this.networkExtras = AdRequestBuilder.getNetworkExtras(adRequestBuilder);
        this.networkExtrasMap = Collections.unmodifiableMap(AdRequestBuilder.getNetworkExtrasMap(adRequestBuilder));
        this.publisherProvidedId = AdRequestBuilder.getPublisherProvidedId(adRequestBuilder);
        this.contentUrl = AdRequestBuilder.getContentUrl(adRequestBuilder);
        this.tagForChildDirected = AdRequestBuilder.getTagForChildDirected(adRequestBuilder);
        this.testDevices = Collections.unmodifiableSet(AdRequestBuilder.getTestDevices(adRequestBuilder));
        // Also shared with the builder rather than copied.
        this.customTargeting = AdRequestBuilder.getCustomTargeting(adRequestBuilder);
        this.categoryExclusions = Collections.unmodifiableSet(AdRequestBuilder.getCategoryExclusions(adRequestBuilder));
        this.manualImpressionsEnabled = AdRequestBuilder.isManualImpressionsEnabled(adRequestBuilder);
        this.requestId = AdRequestBuilder.getRequestId(adRequestBuilder);
        this.requestTimeout = AdRequestBuilder.getRequestTimeout(adRequestBuilder);
    }

    /**
     * Determines whether this device is a known test device.
     *
     */
    public final boolean isTestDevice(Context context)
    {
        // A match in either this request's test devices or the global request configuration is
        // enough.
        RequestConfiguration requestConfiguration = MobileAdsState.getInstance().getRequestConfiguration();
        ClientSingletons.util();
        String deviceId = DeviceUtil.getDeviceId(context);
        // Short-circuits, so the global list is consulted only when the request's own set has no
        // match.
        return this.testDevices.contains(deviceId) || requestConfiguration.getTestDeviceIds().contains(deviceId);
    }

    /**
     *  Getter for the network extra bundle.
     *
     * @return Bundle
     */
    public final Bundle getNetworkExtrasBundle()
    {
        return this.networkExtras;
    }

    /**
     * Getter for the gender.
     *
     * @return Integer
     */
    @Deprecated
    public final int getGender()
    {
        return this.gender;
    }

    /**
     * Getter for the timeout value set.
     *
     * @return Integer.
     */
    public final int getRequestTimeout()
    {
        return this.requestTimeout;
    }

    /**
     * Getter for the child-directed tag.
     *
     * @return Integer.
     */
    public final int getTagForChildDirected()
    {
        // Returns -1 unless setTagForChildDirected was called, in which case it is 1 or 0.
        return this.tagForChildDirected;
    }

    /**
     * Getter for the custom targeting arguments.
     *
     * @return bundle.
     */
    public final Bundle getCustomTargeting()
    {
        return this.customTargeting;
    }

    /**
     * Getter for the network extras of a class.
     *
     * @return Bundle.
     */
    @Nullable
    public final Bundle getNetworkExtras(Class networkClass)
    {
        // Uses the same fully qualified class-name key as addNetworkExtras. Returns null when
        // nothing, or a null bundle, was added.
        return this.networkExtras.getBundle(networkClass.getName());
    }

    /**
     * Getter for the mediation extras; always null.
     *
     * @return null.
     */
    @Nullable
    public final MediationExtras getMediationExtras()
    {
        return null;
    }

    /**
     * Getter for the request Id.
     *
     * @return String.
     */
    @Nullable
    public final String getRequestId()
    {
        return this.requestId;
    }

    /**
     * Getter for the request agent.
     *
     * @return String.
     */
    public final String getRequestAgent()
    {
        return this.requestAgent;
    }

    /**
     * Getter for the publisher provided id.
     *
     * @return String.
     */
    public final String getPublisherProvidedId()
    {
        return this.publisherProvidedId;
    }

    /**
     * Getter for the content URL.
     *
     * @return String.
     */
    public final String getContentUrl()
    {
        return this.contentUrl;
    }

    /**
     * Getter for the birthday.
     *
     * @return Date.
     */
    @Deprecated
    public final Date getBirthday()
    {
        return this.birthday;
    }

    /**
     * Getter for a copy of the custom events list.
     *
     * @return List.
     */
    public final List getCustomEvents()
    {
        // The copy is shallow: callers may change the returned list without affecting the stored
        // one, but the elements are shared.
        return new ArrayList(this.customEvents);
    }

    /**
     * Getter for the category exclusions set.
     *
     * @return Set.
     */
    public final Set getCategoryExclusions()
    {
        // This is a read-only view; calling add or remove on it throws
        // UnsupportedOperationException.
        return this.categoryExclusions;
    }

    /**
     * Getter for the keywords set.
     *
     * @return Set.
     */
    public final Set getKeywords()
    {
        return this.keywords;
    }

    /**
     * Getter for the manual impression state.
     *
     * @return boolean.
     */
    @Deprecated
    public final boolean isManualImpressionsEnabled()
    {
        return this.manualImpressionsEnabled;
    }
}
