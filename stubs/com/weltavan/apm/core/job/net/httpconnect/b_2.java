// Stand-in for the APM SDK's URL connection wrapper (com.weltavan.apm, whose classes the repository does not
// hold). No APM is here: the URL's own connection is handed back, unmeasured.
package com.weltavan.apm.core.job.net.httpconnect;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public class b_2 {
    public static URLConnection openWrapConnection(URL url) throws IOException {
        return url.openConnection();
    }
}
