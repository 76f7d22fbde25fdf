package com.talnotec.mycraft.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the downloaded data files back from the app's files folder.
 */
public abstract class DataReader {

    /**
     * Returns the whole file as UTF-8 text, or "" when the file is missing or unreadable.
     */
    public static String readFile(Context context, String fileName) {
        try (InputStream input = context.openFileInput(fileName)) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // The file is read in 4096-byte chunks. The bytes are decoded only once the whole file
            // is in, so a multi-byte character split across two chunks still decodes correctly.
            byte data[] = new byte[4096];
            int count;
            while ((count = input.read(data)) != -1)
                output.write(data, 0, count);
            return output.toString("UTF-8");
        } catch (IOException e) {
            // A missing file raises FileNotFoundException, which is an IOException, so it also
            // gives "".
            return "";
        }
    }
}
