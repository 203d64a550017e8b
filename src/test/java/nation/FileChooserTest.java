/*
 * Drives FileChooser.chooseFile through its file dialog. Dialogs answers the dialog from another
 * thread while this thread blocks in chooseFile, so each chooseLater or pressLater call must come
 * before the call it answers. The timeouts stop a test whose dialog never appears.
 */
package nation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileChooserTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File write(String name, int size) throws Exception
    {
        File file = folder.newFile(name);
        FileOutputStream out = new FileOutputStream(file);
        byte[] data = new byte[size];
        // Byte i holds i, so content checks compare against a known pattern such as 0, 1, 2.
        for (int i = 0; i < size; i++)
            data[i] = (byte) i;
        out.write(data);
        out.close();
        return file;
    }

    @Test(timeout = 30000)
    public void chosenFileIsLoaded() throws Exception
    {
        Dialogs.chooseLater(write("notes.tar.gz", 3));

        LoadedFile file = FileChooser.getInstance().chooseFile();

        // Only the part after the last dot counts: "notes.tar.gz" gives "gz", and "notes." gives
        // an empty extension.
        assertEquals("gz", file.getExtension());
        assertArrayEquals(new byte[] {0, 1, 2}, file.getData());

        Dialogs.chooseLater(write("notes.", 1));
        assertEquals("", FileChooser.getInstance().chooseFile().getExtension());
    }

    @Test(timeout = 30000)
    public void emptyAndTooLargeFilesGiveNullAfterAMessage() throws Exception
    {
        // The sizes are zero, one byte over 2048 KiB, and 3L << 30 = 3,221,225,472 bytes, which is
        // past the int range of 2,147,483,647.
        File[] files = {write("empty.txt", 0), write("large.bin", 2048 * 1024 + 1), folder.newFile("huge.bin")};
        RandomAccessFile huge = new RandomAccessFile(files[2], "rw");
        huge.setLength(3L << 30);
        huge.close();

        for (int i = 0; i < files.length; i++)
        {
            Dialogs.chooseLater(files[i]);
            // Each rejection shows a message whose first button must be pressed before chooseFile
            // returns null.
            Dialogs.pressLater(0, false);
            assertNull(FileChooser.getInstance().chooseFile());
        }
        assertEquals("The file is empty or too large to open.",
            Resources.getInstance().getString("InvalidFileMsg", "UTF8"));
    }

    @Test(timeout = 30000)
    public void cancelledDialogGivesNull()
    {
        Dialogs.chooseLater(null);

        assertNull(FileChooser.getInstance().chooseFile());
    }
}
