/*
 * Writes each log entry by opening kitchen.log in append mode for that call alone. Entries
 * therefore add up across restarts, and no file handle stays open between calls.
 */
package com.telvozo.pos.util;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

/**
 * Appends dated log lines, with the stack trace of the error, to kitchen.log in the working
 * directory.
 */
public class LogToFile {

    private static final String FILE = "kitchen.log";

    /**
     * synchronized keeps entries from threads in this JVM from interleaving. A failure to write
     * the file goes to standard error instead.
     */
    public static synchronized void log(String level, String message, Throwable ex) {
        try (PrintWriter out = new PrintWriter(new FileWriter(FILE, true))) {
            out.println(new Date() + " " + level + " " + message);
            if (ex != null) {
                ex.printStackTrace(out);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
