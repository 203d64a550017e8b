package nation;

import java.awt.FileDialog;
import java.awt.Frame;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.StringTokenizer;

/**
 * A singleton class that displays a 'File Open' dialog and handles reading the
 * content of the selected file into memory.
 * @see getInstance()
 * @see chooseFile()
 */
final public class FileChooser
{
    /**
     * The single instance is created eagerly when the class loads, so getInstance never returns
     * null.
     */
    private static FileChooser instance = new FileChooser();
    // sizes in kilobytes
    private static long defaultMaxSize = 2048;
    /**
     * This is the hard upper bound in kilobytes (5 * 1024 = 5120 KB, which is 5 MB); a configured
     * MaxFileSize above it is clamped to it.
     */
    private static long maxSizeLimit = 5 * 1024;
    
    /**
     * Retrieves the only instance of this class.
     * @return The FileChooser instance.
     */
    public static FileChooser getInstance()
    {
        return instance;
    }
    
    private FileChooser() {
    }
    
    /**
     * Displays a file selection dialog box to let the user choose a file to
     * open. This method will return the LoadedFile object representing the
     * file selected by the user.
     * If the selected file is too large to load into memory (or it is empty)
     * it displays an error message to the user and returns null.
     * @return the loaded file as an LoadedFile object, or null if the operation
     * was cancelled or an error occurred.
     */
    public final LoadedFile chooseFile() {
        
        FileDialog dialog;
        
        try {
            
            dialog = new FileDialog(new Frame());
            dialog.setModal(true);
            dialog.setMode(FileDialog.LOAD);
            
            // A dialog that was just created is not visible yet, so this check normally falls
            // through to show().
            if (dialog.isVisible()) 
            {
                return null;
            }
            
            // The dialog is modal, so show() blocks until the user picks a file or cancels; after
            // that getFile and getDirectory can be read.
            dialog.show();
            
            String fileName;
            String extension;
            String fileDirectory;
            
            fileName = dialog.getFile();
            // This runs before the null check below; extractExtension returns "" for a null name,
            // so a cancelled dialog does not fail here.
            extension = extractExtension(fileName);
            fileDirectory = dialog.getDirectory();
            // Disposing the frame releases it and the file dialog that it owns.
            dialog.getOwner().dispose();
            
            // Both values are null when the user cancels the dialog.
            if (fileName == null || fileDirectory == null)
            {
                return null;
            }
            
            LoadedFile loadedFile;
            loadedFile = new LoadedFile();
            loadedFile.setExtension(extension);
            
            // Read the file content
            try {
                FileInputStream file;
                String filePath;
                byte[] buffer;
                
                filePath = new StringBuffer()
                    .append(fileDirectory)
                    .append(File.separator)
                    .append(fileName)
                    .toString();
                    
                file = new FileInputStream(filePath);
                // The buffer holds at most one byte more than the size limit, so a larger file
                // fails the check below without being read whole.
                buffer = new byte[(int) Math.min(file.available(), getMaxFileSize() + 1)];
                
                try {
                    new DataInputStream(file).readFully(buffer);
                } finally {
                    file.close();
                }
                // The data is stored before the size checks, but the loadedFile is dropped
                // whenever a check fails.
                loadedFile.setData(buffer);
                
                // check if the file is too large to load
                if (buffer.length > getMaxFileSize()) 
                {

                    String message = Resources.getInstance().getString("InvalidFileMsg", "UTF8");
                    String label = Resources.getInstance().getString("OkLabel", "UTF8");
                    MessageDialog.getInstance().showMessageWithLabel(message, label);

                    return null;
                }
                
                // check if the file is emtpy
				if (buffer.length == 0)
				{
                    String message = Resources.getInstance().getString("InvalidFileMsg", "UTF8");
                    String label = Resources.getInstance().getString("OkLabel", "UTF8");
                    MessageDialog.getInstance().showMessageWithLabel(message, label);

					return null;
				}
            
            } catch (FileNotFoundException ex) {
                
                String message = Resources.getInstance().getString("FileReadErrorMsg", "UTF8");
                String label = Resources.getInstance().getString("OkLabel", "UTF8");
                MessageDialog.getInstance().showMessageWithLabel(message, label);

                return null;
                
            } catch (IOException ex) {
                
                String message = Resources.getInstance().getString("FileReadErrorMsg", "UTF8");
                String label = Resources.getInstance().getString("OkLabel", "UTF8");
                MessageDialog.getInstance().showMessageWithLabel(message, label);

                return null;
            }
            
            return loadedFile;
            
        } catch (SecurityException ex) {

            // The file dialog or file access was refused; the user sees a fixed, non-localised
            // message.
            MessageDialog.getInstance().showMessage("Security Error");

            return null;
        }
    }
    
    // extract the extension portion of a file name
    private static String extractExtension(String fileName) 
    {
        String extension = "";
        
        if (fileName != null) 
        {
            // The "." delimiters are returned as tokens, so each dot can be detected and the token
            // after it taken as the extension. For example, "a.tar.gz" gives "gz", and a name
            // ending in "." gives "".
            for (StringTokenizer tokenizer = new StringTokenizer(fileName, ".", true);
                 tokenizer.hasMoreTokens();)
            {
                if (tokenizer.nextToken().equals("."))
                {
                    extension = tokenizer.hasMoreTokens() ? tokenizer.nextToken() : "";
                }
            }
        }
        
        return extension;
    }
    
    // get the maximum size that a file is allowed to have
    private long getMaxFileSize() {
    
        String v;
    
        if ((v = Resources.getInstance().getString("MaxFileSize")) == null) {
        
            return kilobytesToBytes(defaultMaxSize);
        }
    
        try {
        
            int i = 0;
            
            if (v.length() >= 2 && v.substring(0, 2).equalsIgnoreCase("0X")) {
        
                i = 2;
            }
        
            // The result is clamped so that configuration can never raise the limit above
            // maxSizeLimit.
            return Math.min(kilobytesToBytes(Long.parseLong(v.substring(i), 16)),
                        kilobytesToBytes(maxSizeLimit));
                        
        } catch (NumberFormatException e) {
        
            // An unparsable value falls back to the default of 2048 KB rather than failing.
            return kilobytesToBytes(defaultMaxSize);
        }
    }
    
    /**
     * 1 KB is 1024 bytes, so 2048 becomes 2097152.
     */
    private static long kilobytesToBytes(long v) {
    
        return v * 1024;
    }
}
