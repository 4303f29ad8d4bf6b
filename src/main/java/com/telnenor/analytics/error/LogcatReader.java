/*
 * Runs logcat as a child process and returns this process's recent log lines. It can target a
 * named buffer and asks for the last 100 lines in time format. Lines are kept only when they carry
 * this process's id, and they are joined into one string. The error stream is drained on its own
 * thread while standard output is read. An IOException ends reading early and returns whatever was
 * gathered, which is "[]" when nothing was read.
 */
package com.telnenor.analytics.error;

import android.os.Build;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This android exception class is responsible for reading the logcat of crashed  application.
 */
public class LogcatReader {

    private static final int DEFAULT_TAIL_COUNT = 100;
    private static final int DEFAULT_BUFFER_SIZE_IN_BYTES = 8192;

    private static String[] logcatArguments() {
        String[] result = {"-t", "" + DEFAULT_TAIL_COUNT, "-v", "time"};
        return result;
    }

    public static String collectLogCat(String bufferName) {
        // In time format a line looks like "D/Tag( 1234): text", so for pid 1234 the marker
        // "1234):" picks out this process's lines.
        String pidString = Integer.toString(android.os.Process.myPid()) + "):";

        List<String> commandLineCommands = new ArrayList<String>();
        commandLineCommands.add("logcat");
        // With a null name, -b is left out and logcat reads its default buffers.
        if (bufferName != null) {
            commandLineCommands.add("-b");
            commandLineCommands.add(bufferName);
        }

        List<String> logcatArgumentsList = new ArrayList<String>(Arrays.asList(logcatArguments()));
        int tailIndex = logcatArgumentsList.indexOf("-t");
        int tailCount = -1;

        if (tailIndex > -1 && tailIndex < logcatArgumentsList.size()) {
            tailCount = Integer.parseInt(logcatArgumentsList.get(tailIndex + 1));

            // Before Froyo, "-t 100" is replaced by "-d", which dumps the log and exits. The count
            // is removed first so that tailIndex still points at "-t".
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
                logcatArgumentsList.remove(tailIndex + 1);
                logcatArgumentsList.remove(tailIndex);
                logcatArgumentsList.add("-d");
            }
        }

        // Capacity is taken from the parsed tail count, which is 100 here.
        ArrayList<String> array = new ArrayList<String>(tailCount > 0 ? tailCount : DEFAULT_TAIL_COUNT);
        commandLineCommands.addAll(logcatArgumentsList);

        try {
            final Process process = Runtime.getRuntime().exec(commandLineCommands.toArray(new String[commandLineCommands.size()]));
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), DEFAULT_BUFFER_SIZE_IN_BYTES);
            String line;


            // Reading only standard output could leave the child blocked on a full error pipe.
            // This thread keeps that pipe empty.
            new Thread(new Runnable() {

                @Override
                public void run() {

                    try {
                        InputStream stderr = process.getErrorStream();
                        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE_IN_BYTES];
                        while (stderr.read(buffer) >= 0) {
                            // Drain error stream.
                        }
                    } catch (IOException e) {
                        // We tried to drain the error stream but have encountered a problem.
                    }
                }
            }).start();

            // readLine returns null once logcat exits and closes its output.
            while ((line = bufferedReader.readLine()) != null) {
                if (pidString != null) {
                    if (line.contains(pidString)) {
                        array.add(line + "\n");
                    }
                } else {
                    array.add(line + "\n");
                }
            }
            bufferedReader.close();
            process.destroy();
        } catch (IOException e) {
            // No error handling.
        }
        // ArrayList.toString brackets the lines and separates them with ", ", giving for example
        // "[a\n, b\n]".
        return array.toString();
    }

}
