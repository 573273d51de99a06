package com.jaltebex.android.utility;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Reads a whole text file into a string (LogDetailActivity shows a log file with it).
 */
public class TextFileLoader {

    /**
     * The file's text with its line breaks kept, or "" when it cannot be read.
     */
    public static String readFile(String path) {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return text.toString();
    }
}
