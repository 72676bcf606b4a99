/*
 * Uploads stored ANR reports in one pass. It lists the matching files in the reports directory,
 * parses each file and keeps only the valid reports. It then sorts them and sends at most five as
 * a JSON array under the name anr_reports. The full sorted list is handed to ReportsCallback. Any
 * Throwable raised inside the try block goes to CrashReporter.handleThrowable instead of reaching
 * the caller.
 */
package app.anr;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import crash.CrashReporter;

import ids.IdConverter;

import reports.Report;
import reports.ReportFileFilter;

import app.types.CmsResponseMapper;

import app.net.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ranges.f_2;

import org.json.JSONArray;

public abstract class AnrReporter {
    public static final AtomicBoolean uploading = new AtomicBoolean(false);

    public static final void uploadAnrReports() {
        // Returns at once when CrashReporter marks this class disabled; this check sits outside
        // the try block, so an exception thrown by it is not caught below.
        if (CrashReporter.isDisabled(AnrReporter.class)) {
            return;
        }
        try {
            // While IdConverter.isRestricted is true, no reports are read or sent.
            if (IdConverter.isRestricted()) {
                return;
            }
            File reportFiles = CmsResponseMapper.getReportsDirectory();
            File[] processedFiles;
            // A missing directory and a null listFiles result (the path is unreadable or not a
            // directory) both become an empty array. The loops below then run zero times, and an
            // empty array is still sent.
            if (reportFiles == null) {
                processedFiles = new File[0];
            } else {
                File[] listedFiles = reportFiles.listFiles(new ReportFileFilter(1));
                if (listedFiles != null) {
                    processedFiles = listedFiles;
                } else {
                    processedFiles = new File[0];
                }
            }
            ArrayList<Report> reportList = new ArrayList<>(processedFiles.length);
            for (File file : processedFiles) {
                reportList.add(AppUtils.parseLogFile(file));
            }

            ArrayList<Report> validReports = new ArrayList<>();
            for (Report report : reportList) {
                if (report.isValid()) {
                    validReports.add(report);
                }
            }

            // The comparator orders the reports before the cap applies, so this ordering decides
            // which reports are sent.
            List<Report> sortedReports = CollectionsKt.sortedWith(validReports,
                    new androidx.compose.foundation.lazy.layout.a_2(3));

            // At most the first five reports are sent
            JSONArray reportsArray = new JSONArray();
            // Worked numbers: 8 valid reports give a maxReports of 5, while 3 valid reports give
            // 3.
            int maxReports = Math.min(sortedReports.size(), 5);
            Iterator<Integer> reportRange = f_2.h(0, maxReports).iterator();
            while (reportRange.hasNext()) {
                int index = ((IntIterator) reportRange).nextInt();
                Report report = sortedReports.get(index);
                reportsArray.put(report);
            }

            // The callback receives the whole sorted list, not only the reports that were put into
            // the array.
            CmsResponseMapper.sendReports("anr_reports", reportsArray, new ReportsCallback(sortedReports, 0));
        } catch (Throwable throwable) {
            CrashReporter.handleThrowable(AnrReporter.class, throwable);
        }
    }

}
