/*
 * Writes log messages under one tag to Android's Log, and when file logging is on, also appends
 * them to a dated text file in external storage. Each public helper picks a level letter and
 * passes it to the private log method. That method does nothing unless StatusBarUtils.debuggable
 * is true, chooses the Log call by matching the level against logLevel, and then calls
 * writeToFile.
 */
package com.telrobex.base.util;

import android.os.Environment;
import android.util.Log;

import com.telrobex.base.activity2.StatusBarUtils;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/*******************************************************
 *
 * log 日志打印帮助类
 *
 * 文件会打印到sd卡的根目录
 *
 *******************************************************/
public class LogUtils {

    /**
     * Public and mutable, so changing it changes the tag for every later call.
     */
    public static String TAG = "MULA";

    /**
     * File output starts disabled, and nothing here turns it on.
     */
    private static Boolean fileLogEnabled = false;
    /**
     * 'v' lets each of the levels e, w, d and i reach its own Log method.
     */
    private static char logLevel = 'v';
    /**
     * Resolved once when the class loads.
     */
    private static String logDir = Environment.getExternalStorageDirectory().getPath();
    private static String logFileName = "Log.txt";
    /**
     * SimpleDateFormat is not thread-safe; both formatters are only used inside writeToFile, which
     * holds the class lock.
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public static void debug(final String log) {
        log(TAG, log, 'd');
    }

    public static void error(final String log) {
        log(TAG, log, 'e');
    }

    public static void info(final String log) {
        log(TAG, log, 'i');
    }

    public static void error(Throwable tr) {
        log(TAG, getStackTraceString(tr), 'e');
    }

    /**
     * Logs the stack trace at error level, as error(Throwable) does.
     */
    public static void exception(Throwable tr) {
        error(tr);
    }

    /**
     * Plain message at verbose level.
     */
    public static void log(final String log) {
        log(TAG, log, 'v');
    }

    /* 根据异常打印堆栈信息 */
    public static String getStackTraceString(Exception e) {
        String ret = null;

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        try {
            e.printStackTrace(pw);
            ret = sw.toString();
            if (ret == null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                PrintWriter ps = new PrintWriter(baos, true);
                e.printStackTrace(ps);
                ret = baos.toString();
                baos.close();
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return ret;

    }

    public static void error(Exception e) {
        // The cast selects the Throwable overload of getStackTraceString.
        log(TAG, getStackTraceString((Throwable) e), 'e');
    }

    public static void error(String log, Exception e) {
        // The message and the stack trace go out as two separate log entries.
        log(TAG, log, 'e');
        log(TAG, getStackTraceString(e), 'e');
    }

    private static synchronized void log(String tag, String msg, char level) {
        // 动态控制log日志的输出
        if (StatusBarUtils.debuggable) {
            // A level letter with no matching branch, such as 'v', falls through to Log.v. With
            // logLevel 'v', an 'i' message passes the check on this line and goes to Log.i.
            if ('e' == level && ('e' == logLevel || 'v' == logLevel)) {
                Log.e(tag, msg);
            } else if ('w' == level && ('w' == logLevel || 'v' == logLevel)) {
                Log.w(tag, msg);
            } else if ('d' == level && ('d' == logLevel || 'v' == logLevel)) {
                Log.d(tag, msg);
            } else if ('i' == level && ('d' == logLevel || 'v' == logLevel)) {
                Log.i(tag, msg);
            } else {
                Log.v(tag, msg);
            }
            if (fileLogEnabled) {
                // File output follows the same debuggable check and is not filtered by logLevel.
                writeToFile(String.valueOf(level), tag, msg);
            }

        }
    }

    /* 根据异常打印堆栈信息 */
    public static String getStackTraceString(Throwable tr) {
        String ret = null;

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        try {
            tr.printStackTrace(pw);
            ret = sw.toString();
            if (ret == null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                PrintWriter ps = new PrintWriter(baos, true);
                tr.printStackTrace(ps);
                ret = baos.toString();
                baos.close();
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return ret;

    }

    /**
     * Static synchronized, so it shares the class lock with log; lines from concurrent callers are
     * appended one at a time.
     */
    private static synchronized void writeToFile(String level, String tag,
                                                 String msg) {
        Date nowTime = new Date();
        String date = dateFormat.format(nowTime);
        // Each line has the time, level letter, tag and message, separated by four spaces.
        String needWriteMessage = timeFormat.format(nowTime) + "    " + level
                + "    " + tag + "    " + msg;
        // The date prefix starts a new file each day: the name is the yyyy-MM-dd date followed by
        // "Log.txt".
        File file = new File(logDir, date + logFileName);
        try {
            FileWriter filerWriter = new FileWriter(file, true);// 后面这个参数代表是不是要接上文件中原来的数据，不进行覆盖
            BufferedWriter bufWriter = new BufferedWriter(filerWriter);
            bufWriter.write(needWriteMessage);
            bufWriter.newLine();
            bufWriter.close();
            filerWriter.close();
        } catch (IOException e) {
            // A failed write is printed and dropped, so logging never throws to the caller.
            e.printStackTrace();
        }
    }
}
