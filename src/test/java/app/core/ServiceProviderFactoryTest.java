package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import network.ServerConfiguration;

@RunWith(RobolectricTestRunner.class)
public class ServiceProviderFactoryTest {

    @Test
    public void theServerConfigurationReadsServerPathAndIsMadeOnce() {
        ServerConfiguration.instance = null;
        Context context = RuntimeEnvironment.getApplication();

        ServerConfiguration first = (ServerConfiguration) ServiceProviderFactory.create(null, () -> context).get();
        ServerConfiguration second = (ServerConfiguration) ServiceProviderFactory.create(null, () -> context).get();

        assertEquals("http://127.0.0.1:8080/services", first.serverPath);
        assertSame(first, second);
    }
}
