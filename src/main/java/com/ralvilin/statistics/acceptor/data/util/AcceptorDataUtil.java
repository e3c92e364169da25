/*
 * Builds a readable text form of an upload request by reading it through the same fetcher
 * interfaces used for validation. Each method appends into a StringBuilder supplied by the caller
 * and returns it, so calls can be chained and nested. appendRequest writes the client info, then
 * the events, activities and log sections, leaving out any section whose iterator or log is null.
 * The private append overloads skip zero numbers and null values, so fields that are absent leave
 * no text at all.
 */
package com.ralvilin.statistics.acceptor.data.util;

import com.ralvilin.statistics.acceptor.data.ActivityFetcher;
import com.ralvilin.statistics.acceptor.data.ClientInfoFetcher;
import com.ralvilin.statistics.acceptor.data.LogFetcher;
import com.ralvilin.statistics.acceptor.data.StatisticEventFetcher;
import com.ralvilin.statistics.acceptor.data.UploadRequestFetcher;

import java.util.Iterator;

public class AcceptorDataUtil {

    /**
     * With one event named x whose count is 2, an empty activity list and no log, the output is
     * "UploadRequest[clientInfo=ClientInfo[applicationId=a, clientId=c],
     * events=[StatisticEvent[name=x, count=2], ], activities=[]]".
     */
    public static <R, C, E, A, L> StringBuilder appendRequest(StringBuilder sb, UploadRequestFetcher<R, C, E, A, L> rf, R req) {
        sb.append("UploadRequest[");
        sb.append("clientInfo=");
        appendClientInfo(sb, rf.getClientInfoFetcher(), rf.getClientInfo(req));
        final Iterator<E> es = rf.getEvents(req);
        if (es != null) {
            sb.append(", events=[");
            final StatisticEventFetcher<E> ef = rf.getEventFetcher();
            while (es.hasNext()) {
                appendEvent(sb, ef, es.next());
                // The separator is written after every element, including the last, so a list ends
                // in ", ]".
                sb.append(", ");
            }
            sb.append("]");
        }
        final Iterator<A> as = rf.getActivities(req);
        if (as != null) {
            sb.append(", activities=[");
            final ActivityFetcher<A> af = rf.getActivityFetcher();
            while (as.hasNext()) {
                appendActivity(sb, af, as.next());
                sb.append(", ");
            }
            sb.append("]");
        }

        final L l = rf.getLog(req);
        if (l != null) {
            sb.append(", log=");
            appendLog(sb, rf.getLogFetcher(), l);
        }
        sb.append("]");
        return sb;
    }

    public static <C> StringBuilder appendClientInfo(StringBuilder sb, ClientInfoFetcher<C> cif, C client) {
        sb.append("ClientInfo[");
        sb.append("applicationId=");
        // applicationId and clientId are always written; a null value shows as the text "null".
        sb.append(cif.getApplicationId(client));
        sb.append(", clientId=");
        sb.append(cif.getClientId(client));
        final String uniqueId = cif.getUniqueId(client);
        if (uniqueId != null) {
            sb.append(", uniqueId=");
            sb.append(uniqueId);
        }
        final Iterator<String> meta = cif.getClientMetaKeys(client);
        if (meta != null) {
            sb.append(", meta=[");
            while (meta.hasNext()) {
                String key = meta.next();
                sb.append("{");
                sb.append(key);
                sb.append("=");
                sb.append(cif.getClientMetaValue(client, key));
                // Each pair is closed with "},", so the meta list ends in ",]".
                sb.append("},");
            }
            sb.append("]");
        }
        sb.append("]");
        return sb;
    }

    public static <E> StringBuilder appendEvent(StringBuilder sb, StatisticEventFetcher<E> ef, E event) {
        sb.append("StatisticEvent[name=");
        sb.append(ef.getEventName(event));

        final Iterator<String> keys = ef.getEventKeys(event);
        if (keys != null) {
            sb.append(", keys=[");
            while (keys.hasNext()) {
                String key = keys.next();
                sb.append("{");
                sb.append(key);
                sb.append("=");
                sb.append(ef.getEventKeyValue(event, key));
                sb.append("},");
            }
            sb.append("]");
        }

        // A measurement equal to zero is left out, so "count=0" never appears in the output.
        append(sb, "count", ef.getCount(event));
        append(sb, "failures", ef.getFailures(event));
        append(sb, "durationTotal", ef.getDurationTotal(event));
        append(sb, "durationMin", ef.getDurationMin(event));
        append(sb, "durationMax", ef.getDurationMax(event));
        sb.append("]");

        return sb;
    }

    public static <A> StringBuilder appendActivity(StringBuilder sb, ActivityFetcher<A> af, A activity) {
        sb.append("Activity[");
        append(sb, "name", af.getName(activity));
        append(sb, "type", af.getType(activity));
        append(sb, "subType", af.getSubType(activity));

        // A null flag is omitted, while false is written as "storeUnique=false".
        append(sb, "storeUnique", af.getStoreUnique(activity));
        sb.append("]");
        return sb;
    }

    public static <L> StringBuilder appendLog(StringBuilder sb, LogFetcher<L> lf, L log) {
        sb.append("Log[");
        append(sb, "type", lf.getType(log));
        append(sb, "subject", lf.getSubject(log));
        // The content bytes are never read here, so formatting a log cannot raise the IOException
        // that getContent declares.
        append(sb, "contentExt", lf.getContentExt(log));
        sb.append("]");
        return sb;
    }


    /**
     * Writes ", attr=val" only when val is non-zero; for example, count 3 gives ", count=3" and
     * count 0 adds nothing.
     */
    private static void append(StringBuilder sb, String attr, long val) {
        if (val != 0) {
            sb.append(", ").append(attr).append('=').append(val);
        }
    }

    private static void append(StringBuilder sb, String attr, String val) {
        if (val != null) {
            sb.append(", ").append(attr).append('=').append(val);
        }
    }

    private static void append(StringBuilder sb, String attr, Boolean val) {
        if (val != null) {
            sb.append(", ").append(attr).append('=').append(val);
        }
    }

}
