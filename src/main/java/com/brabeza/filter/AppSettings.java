/*
 * Serves string settings by key from a properties file that is read on the first lookup and filled
 * in per key from built-in defaults. getValue calls lookup, which rejects keys outside a fixed
 * list, creates and loads the shared Properties once, and on a miss stores getDefaultValue's
 * result so later lookups return it. getFilePath builds the file location from system properties,
 * a space-stripped name and an extension. Every string constant is held masked and turned back
 * into text by xorToString while the class initialises.
 */
package com.brabeza.filter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

public class AppSettings {

   /**
    * Null until the first lookup, then the one shared table of file values and cached defaults.
    */
   private static Properties properties;
   private static boolean loaded;
   private static String separator;
   private static String extension;
   /**
    * Value of a system property read at class load; used twice in getBaseDirectory and after the
    * prefix in fallbackDir.
    */
   public static final String baseDir = System.getProperty(xorToString(toXorChars("")));
   /**
    * Four names taken from entries 37, 32, 34 and 8, all of which fall inside the range isKnownKey
    * accepts.
    */
   public static final String keys[];
   /**
    * Localised text looked up through Messages at class load; keyG, keyH and keyI are the defaults
    * for the keys at entries 23, 4 and 10.
    */
   public static final String keyG;
   public static final String keyH;
   public static final String keyI;
   public static final String zeroString = Integer.toString(0);
   private static final Vector<SettingsListener> listeners;
   private static final Map<String, Vector<SettingsListener>> listenerMap;
   public static int count;
   /**
    * Entries 0 to 54 are the accepted key names, 55 to 57 message parts, 58 and 59 base-directory
    * parts, 60 to 77 default values, and 78 to 81 feed the file path.
    */
   private static final String encodedStrings[];

   static {
      encodedStrings = (new String[]{
         xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")),
         xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")),
         xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")),
         xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")),
         xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")),
         xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")),
         xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")),
         xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")),
         xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")),
         xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")),
         xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")),
         xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")),
         xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")),
         xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars(""))});
      properties = null;
      loaded = false;
      separator = xorToString(toXorChars(""));
      extension = xorToString(toXorChars(""));
      keys = (new String[]{
         encodedStrings[37], encodedStrings[32], encodedStrings[34], encodedStrings[8]
        });
      keyG = Messages.getString(xorToString(toXorChars("")));
      keyH = Messages.getString(xorToString(toXorChars("")));
      keyI = Messages.getString(xorToString(toXorChars("")));
      listeners = new Vector<SettingsListener>();
      listenerMap = new HashMap<String, Vector<SettingsListener>>();
   }

   /**
    * Never lets lookup's exceptions escape: an unknown key, or any other failure such as a null
    * key throwing in isKnownKey, is logged with the key appended and yields the empty string.
    */
   public static String getValue(String s) {
      String value;
      try {
         value = lookup(s);
      } catch (Exception exception) {
         ErrorLogger.error((new StringBuilder()).append(Messages.getString(encodedStrings[55])).append(encodedStrings[56]).append(s).toString());
         value = "";
      }
      return value;
   }

   /**
    * Returns the file value for a known key, or its default; the default is written into
    * properties, so it is computed only once per key.
    */
   private static String lookup(String s) throws Exception {
      // Unknown keys throw before properties is touched, so they are never cached.
      if (!isKnownKey(s)) {
         StringBuffer message = new StringBuffer(Messages.getString(encodedStrings[57]));
         message.append(s);
         throw new Exception(message.toString());
      }
      // The table is assigned before loading, so a failed load leaves it empty but non-null; the
      // file is not read again and every key then comes from defaults.
      if (properties == null) {
         properties = new Properties();
         try {
            loadProperties();
         } catch (IOException ioexception) { }
      }
      if (!properties.containsKey(s))
         loadDefault(s);
      return properties.getProperty(s);
   }

   /**
    * Accepts exactly the strings equal to entries 0 through 54, checked by a linear chain of
    * equals calls; a null argument throws NullPointerException.
    */
   private static boolean isKnownKey(String s) {
      return s.equals(encodedStrings[16]) || s.equals(encodedStrings[28]) || s.equals(encodedStrings[1]) || s.equals(encodedStrings[21]) || s.equals(encodedStrings[39])
    || s.equals(encodedStrings[45]) || s.equals(encodedStrings[9]) || s.equals(encodedStrings[20]) || s.equals(encodedStrings[12]) || s.equals(encodedStrings[27])
    || s.equals(encodedStrings[26]) || s.equals(encodedStrings[44]) || s.equals(encodedStrings[7]) || s.equals(encodedStrings[43]) || s.equals(encodedStrings[38])
    || s.equals(encodedStrings[33]) || s.equals(encodedStrings[19]) || s.equals(encodedStrings[4]) || s.equals(encodedStrings[42]) || s.equals(encodedStrings[13])
    || s.equals(encodedStrings[10]) || s.equals(encodedStrings[23]) || s.equals(encodedStrings[37]) || s.equals(encodedStrings[32]) || s.equals(encodedStrings[34])
    || s.equals(encodedStrings[8]) || s.equals(encodedStrings[54]) || s.equals(encodedStrings[48]) || s.equals(encodedStrings[22]) || s.equals(encodedStrings[15])
    || s.equals(encodedStrings[40]) || s.equals(encodedStrings[5]) || s.equals(encodedStrings[47]) || s.equals(encodedStrings[3]) || s.equals(encodedStrings[50])
    || s.equals(encodedStrings[11]) || s.equals(encodedStrings[46]) || s.equals(encodedStrings[49]) || s.equals(encodedStrings[51]) || s.equals(encodedStrings[29])
    || s.equals(encodedStrings[24]) || s.equals(encodedStrings[53]) || s.equals(encodedStrings[14]) || s.equals(encodedStrings[35]) || s.equals(encodedStrings[31])
    || s.equals(encodedStrings[36]) || s.equals(encodedStrings[30]) || s.equals(encodedStrings[25]) || s.equals(encodedStrings[18]) || s.equals(encodedStrings[52])
    || s.equals(encodedStrings[17]) || s.equals(encodedStrings[6]) || s.equals(encodedStrings[2]) || s.equals(encodedStrings[41]) || s.equals(encodedStrings[0])
    ;
   }

   /**
    * The first matching branch decides; the result is an entry from 60 to 77, keyG, keyH or keyI,
    * the text 0, a KeyResolver result, or the empty string, which any unmatched key also gets. For
    * example, the key at entry 21 gives 0.
    */
   public static String getDefaultValue(String s) {
      String value;
      if (s.equals(encodedStrings[39]) || s.equals(encodedStrings[7]))
         value = "";
      else if (s.equals(encodedStrings[30]))
         value = encodedStrings[64];
      else if (s.equals(encodedStrings[6]))
         value = "";
      else if (s.equals(encodedStrings[21]))
         value = "0";
      else if (s.equals(encodedStrings[9]))
         value = encodedStrings[73];
      else if (s.equals(encodedStrings[45]))
         value = KeyResolver.resolve(encodedStrings[73]);
      else if (s.equals(encodedStrings[43]) || s.equals(encodedStrings[42]) || s.equals(encodedStrings[2]) || s.equals(encodedStrings[41]))
         value = "";
      else if (s.equals(encodedStrings[38]))
         value = encodedStrings[67];
      else if (s.equals(encodedStrings[4]))
         value = keyH;
      else if (s.equals(encodedStrings[10]))
         value = keyI;
      else if (s.equals(encodedStrings[33]) || s.equals(encodedStrings[19]))
         value = "";
      else
      if (s.equals(encodedStrings[23]))
         value = keyG;
      else
      if (s.equals(encodedStrings[3]))
         value = encodedStrings[77];
      else
      if (s.equals(encodedStrings[50]))
         value = encodedStrings[63];
      else
      if (s.equals(encodedStrings[11]))
         value = encodedStrings[77];
      else
      if (s.equals(encodedStrings[46]))
         value = encodedStrings[63];
      else
      if (s.equals(encodedStrings[49]))
         value = encodedStrings[77];
      else
      if (s.equals(encodedStrings[51]))
         value = encodedStrings[63];
      else
      if (s.equals(encodedStrings[54]))
         value = encodedStrings[72];
      else
      if (s.equals(encodedStrings[48]))
         value = encodedStrings[75];
      else
      if (s.equals(encodedStrings[22]))
         value = encodedStrings[76];
      else
      if (s.equals(encodedStrings[15]))
         value = encodedStrings[76];
      else
      if (s.equals(encodedStrings[40]))
         value = encodedStrings[61];
      else
      if (s.equals(encodedStrings[5]))
         value = encodedStrings[74];
      else
      if (s.equals(encodedStrings[47]))
         value = "";
      else
      if (s.equals(encodedStrings[29]))
         value = encodedStrings[68];
      else
      if (s.equals(encodedStrings[24]))
         value = encodedStrings[71];
      else
      if (s.equals(encodedStrings[53]))
         value = encodedStrings[65];
      else
      if (s.equals(encodedStrings[14]))
         value = encodedStrings[66];
      else
      if (s.equals(encodedStrings[35]))
         value = encodedStrings[69];
      else
      if (s.equals(encodedStrings[31]))
         value = encodedStrings[70];
      else
      if (s.equals(encodedStrings[13]))
         value = "";
      else
      if (s.equals(encodedStrings[36]))
         value = "";
      else
      if (s.equals(encodedStrings[18]))
         value = encodedStrings[60];
      else
      if (s.equals(encodedStrings[0]))
         value = encodedStrings[62];
      else
         value = "";
      return value;
   }

   /**
    * Requires properties to be non-null; lookup ensures this by creating the table before its
    * first call.
    */
   static void loadDefault(String s) {
      String value = getDefaultValue(s);
      properties.setProperty(s, value);
   }

   /**
    * Reads the settings file into properties; FileNotFoundException and other IOExceptions
    * propagate to lookup, which discards them.
    */
   private static void loadProperties() throws IOException {
      String s = getFilePath(true);
      // Empty means neither the primary nor the fallback file exists, so the primary path becomes
      // the target anyway.
      if (s.equals(""))
         s = getFilePath(false);
      File file = new File(s);
      // Only when the chosen file is absent is the alternative at entry 81 renamed onto it; the
      // rename's boolean result is ignored, so a failed rename makes the open below throw.
      if (!file.exists()) {
         // move the file from the alternative location into place
         File alternative = new File(encodedStrings[81]);
         if (alternative.exists())
            alternative.renameTo(file);
      }
      try (FileInputStream in = new FileInputStream(s)) {
         properties.load(in);
      }
   }

   /**
    * Drops only the space character, not tabs or other whitespace; for example a b c becomes abc.
    */
   private static String stripSpaces(String s) {
      StringBuffer buffer = new StringBuffer();
      int i = s.length();
      for (int j = 0; j < i; j++) {
         char current[] = {
            s.charAt(j)
         };
         if (current[0] != ' ')
            buffer.append(current);
      }

      return buffer.toString();
   }

   /**
    * Joins directory, stripped name and extension with nothing inserted between them. Without
    * mustExist that path is returned unchecked; with mustExist a missing primary file is replaced
    * by the fallback file's path, or by the empty string if that is missing too.
    */
   public static String getFilePath(boolean mustExist) {
      String name = encodedStrings[79];
      try {
         name = System.getProperty(encodedStrings[78]);
      } catch (Exception exception) { }
      String directory = getBaseDirectory();
      // Prefix from entry 80 followed by baseDir; used both when the base directory is empty and
      // for the fallback file.
      String fallbackDir = encodedStrings[80] + baseDir;
      String fileName = stripSpaces(name) + extension;
      if (directory.equals("")) {
         directory = fallbackDir;
      }
      directory += fileName;
      File file = new File(directory);
      // with mustExist, the fallback file stands in for a missing one; an empty path means neither is present
      if (mustExist && !file.exists()) {
         file = new File(fallbackDir + separator + extension);
         if (!file.exists()) {
            directory = "";
         } else
            directory = file.getPath();
      }
      return directory;
   }

   /**
    * Concatenates the system property named by entry 59, baseDir, entry 58 and baseDir again; an
    * unset property appears as the text null at the start.
    */
   public static String getBaseDirectory() {
      return System.getProperty(encodedStrings[59]) + baseDir + encodedStrings[58] + baseDir;
   }

   // a single character gets its char masked; other strings pass through
   private static char[] toXorChars(String s) {
      byte key = 50;
      char chars[] = s.toCharArray();
      char current[] = chars;
      int i;
      // The body runs once: for a one-character array i is 1, so the while test fails and control
      // falls through to the mask.
      do {
         i = current.length;
         if (i != 1)
            return chars;
         chars = current;
         current = chars;
      } while (i == 0);
      // Combined with xorToString, a lone character is XORed first with 50 here and then with 0x63
      // for position 0.
      chars[0] ^= key;
      return chars;
   }

   // undoes the five-key XOR mask on every character
   private static String xorToString(char chars[]) {
      // XOR undoes itself, so the same pass both applies and removes the mask; the array is
      // changed in place, and every caller passes a fresh array from toCharArray.
      int length = chars.length;
      int index = 0;
      while (index < length) {
         char c = chars[index];
         // The key is chosen by position modulo 5, cycling 0x63, 0x0e, 0x2d, 0x77, 0x32; for
         // example, position 7 gives 7 % 5 = 2 and key 0x2d.
         switch (index % 5) {
            case 0: // '\0'
               chars[index] = (char)(c ^ 0x63);
               break;

            case 1: // '\001'
               chars[index] = (char)(c ^ 0xe);
               break;

            case 2: // '\002'
               chars[index] = (char)(c ^ 0x2d);
               break;

            case 3: // '\003'
               chars[index] = (char)(c ^ 0x77);
               break;

            default:
               chars[index] = (char)(c ^ 0x32);
               break;
         }
         index++;
      }
      return (new String(chars)).intern();
   }
}
