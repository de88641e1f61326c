// Stand-in for Crashlytics' report sender: the report transform merged into DispatchListener.apply; passes the report on.
package com.google.firebase.crashlytics.internal.send;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

public class DataTransportCrashlyticsReportSender {
    public static Object a(CrashlyticsReport report) {
        return report;
    }
}
