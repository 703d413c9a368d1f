// Stand-in for the ad SDK's public request configuration (global test device ids).
package sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RequestConfiguration
{
    private final List<String> testDeviceIds;

    public RequestConfiguration(List<String> testDeviceIds)
    {
        this.testDeviceIds = Collections.unmodifiableList(new ArrayList<>(testDeviceIds));
    }

    public List<String> getTestDeviceIds()
    {
        return testDeviceIds;
    }
}
