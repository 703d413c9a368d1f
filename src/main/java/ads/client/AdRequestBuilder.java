package ads.client;

import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Collects the values of an ad request; read by {@link AdRequestSnapshot}.
 *
 */
public final class AdRequestBuilder
{

    /** The request id. */
    public String requestId;

    /** The request agent. */
    public String requestAgent;

    /**
     * Class constructor.
     */
    public AdRequestBuilder()
    {
        // The default timeout is 60000 and applies unless the field is reassigned.
        this.requestTimeout = 60000;
    }

    /**
     * The keywords.
     */
    public final HashSet keywords = new HashSet();

    /**
     * Network extras bundles keyed by class name.
     */
    public final Bundle networkExtras = new Bundle();
    /**
     * The network extras map.
     */
    public final HashMap networkExtrasMap = new HashMap();

    /**
     * The test device ids.
     */
    public final HashSet testDevices = new HashSet();

    /**
     * The custom targeting arguments.
     */
    public final Bundle customTargeting = new Bundle();

    /**
     * The content URL.
     */
    public String contentUrl;

    /**
     * Exclusion from categories.
     */
    public final HashSet categoryExclusions = new HashSet();

    /**
     * Publisher provided id.
     */
    public String publisherProvidedId;

    /**
     * Gender, -1 when unset.
     */
    public int gender = -1;

    /**
     * Child-directed tag, -1 when unset.
     */
    public int tagForChildDirected = -1;

    /**
     * Whether manual impressions are enabled.
     */
    public boolean manualImpressionsEnabled;

    /**
     * The request timeout.
     */
    public int requestTimeout;

    /**
     * The custom events.
     */
    public final List customEvents = new ArrayList();

    /**
     * Birthday object.
     */
    public Date birthday;

    /**
     * Getter for the manual impressions state.
     *
     * @param adRequestBuilder the carrier.
     * @return manual impressions.
     */
    public static boolean isManualImpressionsEnabled(AdRequestBuilder adRequestBuilder)
    {
        // These static accessors return live references, not copies, and AdRequestSnapshot reads
        // the builder through them.
        return adRequestBuilder.manualImpressionsEnabled;
    }

    /**
     * Getter for the gender.
     *
     * @param adRequestBuilder the carrier.
     */
    public static int getGender(AdRequestBuilder adRequestBuilder)
    {
        return adRequestBuilder.gender;
    }

    /**
     * Getter for the request timeout.
     *
     * @param adRequestBuilder the carrier.
     */
    public static int getRequestTimeout(AdRequestBuilder adRequestBuilder)
    {
        return adRequestBuilder.requestTimeout;
    }

    /**
     * Getter for the child-directed tag.
     *
     * @param adRequestBuilder the carrier.
     */
    public static int getTagForChildDirected(AdRequestBuilder adRequestBuilder)
    {
        return adRequestBuilder.tagForChildDirected;
    }

    /**
     * Getter for the custom targeting bundle.
     *
     * @param adRequestBuilder the carrier.
     */
    public static Bundle getCustomTargeting(AdRequestBuilder adRequestBuilder)
    {
        // Returns the builder's own bundle. Changes made through it also reach any snapshot
        // already taken.
        return adRequestBuilder.customTargeting;
    }

    /**
     * Getter for the network extras bundle.
     *
     * @param adRequestBuilder the carrier.
     */
    public static Bundle getNetworkExtras(AdRequestBuilder adRequestBuilder)
    {
        return adRequestBuilder.networkExtras;
    }

    /**
     * Getter for the request id.
     *
     * @param adRequestBuilder the carrier.
     */
    public static String getRequestId(AdRequestBuilder adRequestBuilder)
    {
        return adRequestBuilder.requestId;
    }

    /**
     * Getter for the request agent.
     *
     * @param adRequestBuilder the carrier.
     */
    public static String getRequestAgent(AdRequestBuilder adRequestBuilder)
    {
        return adRequestBuilder.requestAgent;
    }

    /**
     * Getter for the publisher provided id.
     *
     * @param adRequestBuilder the carrier.
     */
    public static String getPublisherProvidedId(AdRequestBuilder adRequestBuilder)
    {
        return adRequestBuilder.publisherProvidedId;
    }

    /**
     * Getter for the content URL.
     *
     * @param adRequestBuilder the carrier.
     */
    public static String getContentUrl(AdRequestBuilder adRequestBuilder)
    {
        return adRequestBuilder.contentUrl;
    }

    /**
     * Getter for the birthday.
     *
     * @param adRequestBuilder the carrier.
     */
    public static Date getBirthday(AdRequestBuilder adRequestBuilder)
    {
        return adRequestBuilder.birthday;
    }

    /**
     * Stores a network extras bundle under the class name.
     *
     * @param networkClass Class.
     * @param bundle       Bundle.
     */
    public final void addNetworkExtras(Class networkClass, @Nullable Bundle bundle)
    {
        // Keyed by the fully qualified class name, so a later call for the same class replaces the
        // earlier bundle. A null bundle is stored as a null value.
        this.networkExtras.putBundle(networkClass.getName(), bundle);
    }

    /**
     * Adds a test device id.
     *
     * @param deviceId the device id
     */
    public final void addTestDevice(String deviceId)
    {
        // Set semantics apply, so adding the same id twice keeps one entry.
        this.testDevices.add(deviceId);
    }

    /**
     * Removes a test device id.
     *
     * @param deviceId the device id
     */
    public final void removeTestDevice(String deviceId)
    {
        this.testDevices.remove(deviceId);
    }

    /**
     * Adds a keyword.
     *
     * @param keyword the keyword
     */
    public final void addKeyword(String keyword)
    {
        // A duplicate keyword is stored once.
        this.keywords.add(keyword);
    }

    /**
     * Sets the gender.
     *
     * @param gender the gender
     */
    @Deprecated
    public final void setGender(int gender)
    {
        // Any int is accepted with no range check, including -1, which reads as unset.
        this.gender = gender;
    }

    /**
     * Sets the birthday.
     *
     * @param date Date birthday
     */
    @Deprecated
    public final void setBirthday(Date date)
    {
        // The Date is kept by reference, so mutating it afterwards changes the request.
        this.birthday = date;
    }

    /**
     * Sets the child-directed tag.
     *
     * @param childDirected boolean
     */
    @Deprecated
    public final void setTagForChildDirected(boolean childDirected)
    {
        // Stored as 1 or 0. The value -1 remains only while this setter has never been called.
        this.tagForChildDirected = childDirected ? 1 : 0;
    }

    /**
     * Sets the manual impressions state.
     *
     * @param enabled boolean
     */
    @Deprecated
    public final void setManualImpressionsEnabled(boolean enabled)
    {
        this.manualImpressionsEnabled = enabled;
    }

    /**
     * Getter for the network extras map.
     * @param adRequestBuilder the carrier.
     */
    public static HashMap getNetworkExtrasMap(AdRequestBuilder adRequestBuilder)
    {
        return adRequestBuilder.networkExtrasMap;
    }

    /**
     * Returns the live set. AdRequestSnapshot wraps it in an unmodifiable view without copying it.
     */
    public static HashSet getCategoryExclusions(AdRequestBuilder adRequestBuilder)
    {
        return adRequestBuilder.categoryExclusions;
    }

    public static HashSet getKeywords(AdRequestBuilder adRequestBuilder)
    {
        return adRequestBuilder.keywords;
    }

    public static HashSet getTestDevices(AdRequestBuilder adRequestBuilder)
    {
        return adRequestBuilder.testDevices;
    }

    /**
     * Returns the live list. AdRequestSnapshot stores it as is and copies it only in
     * getCustomEvents.
     */
    public static List getCustomEvents(AdRequestBuilder adRequestBuilder)
    {
        return adRequestBuilder.customEvents;
    }
}
