/*
 * Manages a folder of log files under a parent directory. The constructor creates or reuses the
 * folder, and the other methods create, list, count, append to, sort and move files in it. If the
 * parent is null or the folder cannot be created, directory stays null and isUnavailable reports
 * true. listFilesWithSuffix then returns null, so callers should check availability first. Lines
 * are separated by newlines, with none after the last line.
 */
package app.logging2;

import android.util.Log;

import com.vungle.warren.utility.i_2;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

class LogFile
{
    protected File directory;
    protected String prefix;
    protected String suffix;
    protected String folderName;
    private static final String TAG = "a";

    public LogFile(File parentDir, String folderName, String prefix, String suffix) {
        this.prefix = prefix;
        this.suffix = suffix;
        this.folderName = folderName;
        if (parentDir == null) {
            return;
        }
        this.directory = this.ensureDirectory(parentDir, folderName);
    }

    /**
     * A new formatter is made per call, so no formatter instance is shared between threads. Output
     * has millisecond precision and uses the device's default locale.
     */
    protected static String formatTimestamp(final long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date(millis));
    }

    // Appends the text on a new line; on success the callback gets the new line count.
    protected boolean appendLine(final File file, final String s, WriteCallback writeCallback) {
        FileWriter fileWriter = null;
        final int countLines;
        try {
            fileWriter = new FileWriter(file, true);
            // Counted before writing, on the file already opened for append. A new or empty file
            // gives 0, so no separator precedes its first line. Example: a 3-line file gets "\n"
            // plus the text, and the callback receives 4. If counting fails it returns -1, no
            // separator is written, and the callback receives 0.
            countLines = this.countLines(file);
            if (countLines > 0) {
                fileWriter.append("\n");
            }
            fileWriter.append(s);
            fileWriter.flush();
        }
        catch (IOException ex) {
            // On a write failure only onFailure is called; onLineWritten is skipped.
            if (writeCallback != null) {
                writeCallback.onFailure();
            }
            return false;
        }
        finally {
            i_2.a(fileWriter);
        }
        if (writeCallback != null) {
            writeCallback.onLineWritten(file, countLines + 1);
        }
        return true;
    }

    /**
     * An existing path is returned as is, whatever its type. Otherwise a file, or a directory via
     * a non-recursive mkdir that needs the parent to exist, is created. Returns null when creation
     * fails or createNewFile returns false.
     */
    protected File createFileOrDirectory(final File parent, final String name, final boolean directory) {
        final File target = new File(parent, name);
        boolean created = true;
        if (!target.exists()) {
            if (!directory) {
                try {
                    boolean newFile = true;
                    if (!target.createNewFile()) {
                        newFile = false;
                    }
                    created = newFile;
                }
                catch (IOException ex) {
                    Log.e(LogFile.TAG, "Can't create new file " + target.getName(), (Throwable)ex);
                    created = false;
                }
            }
            else {
                created = target.mkdir();
            }
        }
        if (!created) {
            return null;
        }
        return target;
    }

    /**
     * Returns null when the folder is unavailable or listFiles itself fails. The match is a plain,
     * case-sensitive ending of the name.
     */
    protected File[] listFilesWithSuffix(final String suffix) {
        if (this.isUnavailable()) {
            return null;
        }
        return this.directory.listFiles((FilenameFilter)new FilenameFilter() {
            @Override
            public boolean accept(final File file, final String name) {
                return name.endsWith(suffix);
            }
        });
    }

    /**
     * Reads the file to the end and returns the reader's line count: 0 for a null file, -1 on any
     * exception, including a missing file.
     */
    protected int countLines(final File file) {
        if (file == null) {
            return 0;
        }
        LineNumberReader lineNumberReader = null;
        try {
            lineNumberReader = new LineNumberReader(new FileReader(file.getAbsolutePath()));
            while (lineNumberReader.readLine() != null) {}
            return lineNumberReader.getLineNumber();
        }
        catch (Exception ex) {
            return -1;
        }
        finally {
            i_2.a(lineNumberReader);
        }
    }

    protected File ensureDirectory(final File parent, final String name) {
        final File fileOrDirectory = this.createFileOrDirectory(parent, name, true);
        if (fileOrDirectory != null && fileOrDirectory.exists()) {
            return fileOrDirectory;
        }
        return null;
    }

    /**
     * Moves only an existing regular file and never overwrites an existing target. It returns the
     * result of renameTo, which can be false even when both checks pass.
     */
    protected boolean moveIntoDirectory(final File file, final String child) {
        if (file.exists() && file.isFile()) {
            final File target = new File(this.directory, child);
            if (target.exists()) {
                return false;
            }
            if (file.renameTo(target)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Creates an empty file in the folder when none exists, so a lookup also creates the file;
     * returns null if creation fails.
     */
    File findFile(final String name) {
        return this.createFileOrDirectory(this.directory, name, false);
    }

    public boolean isUnavailable() {
        return this.directory == null || !this.directory.exists();
    }

    /**
     * Sorts in place in reverse lexical order of names; for example, b.log comes before a.log.
     */
    public void sortByNameDescending(final File[] files) {
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(final File file, final File other) {
                return other.getName().compareTo(file.getName());
            }
        });
    }

    interface WriteCallback
    {
        /**
         * lineCount is the file's line count after the append, one more than the count taken
         * before writing.
         */
        void onLineWritten(File file, int lineCount);

        void onFailure();
    }
}
