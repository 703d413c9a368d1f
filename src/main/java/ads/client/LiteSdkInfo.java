package ads.client;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzen;

import internal.AdapterCreator;

/**
 * Binder interface for the lite SDK info.
 *
 */
public interface LiteSdkInfo extends IInterface
{

    /**
     * Served by transaction code 2 in LiteSdkInfoStub; getLiteSdkVersion is code 1.
     */
    AdapterCreator getAdapterCreator();

    /**
     * @return the lite SDK version
     */
    zzen getLiteSdkVersion();
}
