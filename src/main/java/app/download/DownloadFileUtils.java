/*
 * Helpers for naming downloaded files: guessing a filename from a Content-Disposition header, the
 * URL and the MIME type, mapping MIME types to extensions, and reading suffixes and hosts.
 * guessFileName tries the header first through parseContentDispositionFilename, which tries four
 * regexes from strict to loose and decodes a Base64 encoded word in the match. Failing that it
 * takes the URL's last path segment, and failing that a fixed default name. It then settles the
 * extension, preferring the name's own short suffix, then Android's MimeTypeMap, then the
 * mimeToExtension table. All members are static and keep no state.
 */
package app.download;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DownloadFileUtils {

    /**
     * Strict form: group 1 is an optional opening quote, group 2 is the name, and the
     * backreference requires the same closing quote. The name may contain neither quotes nor ';',
     * and only spaces may follow it. Callers use find(), so text may come before attachment;.
     * Example: attachment; filename="a.txt" gives a.txt.
     */
    public static final Pattern attachmentNamePattern =
            Pattern.compile(
                    "attachment;\\s*filename\\s*=\\s*(\"?)([^\";]*)\\1\\s*$",
                    Pattern.CASE_INSENSITIVE);
    /**
     * Same as the strict form, but group 3 accepts extra parameters after the filename, from a
     * ';' on.
     */
    public static final Pattern attachmentWithParamsPattern =
            Pattern.compile(
                    "attachment;\\s*filename\\s*=\\s*(\"?)([^\"]*?)\\1\\s*(;.*)?$",
                    Pattern.CASE_INSENSITIVE);


    /**
     * Same shape as attachmentWithParamsPattern, for the inline disposition type.
     */
    public static final Pattern inlineNamePattern =
            Pattern.compile(
                    "inline;\\s*filename\\s*=\\s*(\"?)([^\"]*?)\\1\\s*(;.*)?$",
                    Pattern.CASE_INSENSITIVE);


    /**
     * Groups are the charset, the encoding letter and the encoded text; the word must end the
     * string, though find() lets text come before it.
     */
    public static final Pattern encodedWordPattern =
            Pattern.compile(
                    "=\\?([^\\?]+)\\?([^\\?]+)\\?([^\\?]+)\\?=$",
                    Pattern.CASE_INSENSITIVE);


    /**
     * Last resort: anything may sit between filename and '=', and because [\s\S]* is greedy the
     * match uses the last '=' that still lets the rest match. Group 2 runs up to a quote and group
     * 3 takes the remainder.
     */
    public static final Pattern looseAttachmentPattern =
            Pattern.compile(
                    "attachment;\\s*filename[\\s\\S]*=\\s*(\"?)([^\"]*)\\1\\s*(.*)$",
                    Pattern.CASE_INSENSITIVE);


    //将 mime 类型 转为扩展名
    public static String mimeToExtension(String mime) {
        String ret;

        if (mime == null) {
            return "";
        }

        // Family prefixes are tested on a lowercased copy and exact types with equalsIgnoreCase,
        // so IMAGE/PNG gives .png. Unknown image, audio and video subtypes default to .jpg, .mp3
        // and .mp4; any other unknown type gives the empty string.
        String mimeLower = mime.toLowerCase(Locale.ROOT);

        if (mimeLower.startsWith("text/")) {
            ret = "text/html".equalsIgnoreCase(mime) ? ".html" : ".txt";
        } else if (mimeLower.startsWith("image/")) {
            ret = "image/bmp".equalsIgnoreCase(mime) ? ".bmp" :
                    ("image/jpeg".equalsIgnoreCase(mime) ? ".jpg" :
                            ("image/png".equalsIgnoreCase(mime) ? ".png" :
                                    ("image/tiff".equalsIgnoreCase(mime) ? ".tif" :
                                            ("image/gif".equalsIgnoreCase(mime) ? ".gif" :
                                                    ".jpg"))));
        } else if (mimeLower.startsWith("audio/")) {
            ret = "audio/mpeg".equalsIgnoreCase(mime) ? ".mp3" : ("audio/ogg".equalsIgnoreCase(mime) ? ".ogg" : ".mp3");
        } else if (mimeLower.startsWith("video/")) {
            ret = "video/3gpp".equalsIgnoreCase(mime) ? ".3gp" : ("video/mp4".equalsIgnoreCase(mime) ? ".mp4" : ("video/mpeg".equalsIgnoreCase(mime) ? ".mpg" :
                    ("video/vnd.rn-realvideo".equalsIgnoreCase(mime) ? ".rv" :
                            ("video/x-msvideo".equalsIgnoreCase(mime) ? ".avi" : ".mp4"))));
        } else if (mimeLower.startsWith("flv-application/")) {
            ret = "flv-application/octet-stream".equalsIgnoreCase(mime) ? ".flv" : "";
        } else if (mimeLower.startsWith("message/")) {
            ret = "message/rfc822".equalsIgnoreCase(mime) ? ".mht" : "";
        } else if (mimeLower.startsWith("application/")) {
            // The negated test sends only the Word document type to .docx in the else branch;
            // every other application/ type goes through the chain below.
            if (!"application/vnd.openxmlformats-officedocument.wordprocessingml.document".equalsIgnoreCase(mime)) {
                if ("application/vnd.openxmlformats-officedocument.presentationml.presentation".equalsIgnoreCase(mime))
                    ret = ".pptx";
                else if ("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet".equalsIgnoreCase(mime))
                    ret = ".xlsx";
                else if ("application/vnd.ms-excel".equalsIgnoreCase(mime))
                    ret = ".xls";
                else if ("application/msword".equalsIgnoreCase(mime))
                    ret = ".doc";
                else if ("application/vnd.ms-powerpoint".equalsIgnoreCase(mime))
                    ret = ".ppt";
                else if ("application/x-gzip".equalsIgnoreCase(mime))
                    ret = ".gz";
                else if ("application/rtf".equalsIgnoreCase(mime))
                    ret = ".rtf";
                else if ("application/x-tar".equalsIgnoreCase(mime))
                    ret = ".tar";
                else if ("application/x-compressed".equalsIgnoreCase(mime))
                    ret = ".tgz";
                else if ("application/vnd.ms-works".equalsIgnoreCase(mime))
                    ret = ".wps";
                else if ("application/zip".equalsIgnoreCase(mime))
                    ret = ".zip";
                else if ("application/json".equalsIgnoreCase(mime))
                    ret = ".json";
                else if ("application/xml".equalsIgnoreCase(mime))
                    ret = ".xml";
                else if ("application/java-archive".equalsIgnoreCase(mime))
                    ret = ".jar";
                else if ("application/pdf".equalsIgnoreCase(mime)) {
                    ret = ".pdf";
                } else {
                    ret = "";
                }
            } else {
                ret = ".docx";
            }
        } else {
            ret = "";
        }

        return ret;
    }


    //获取文件扩展名
    public static String getSuffix(String fileName) {
        if (fileName != null && fileName.length() > 0) {
            // 46 is the char code of '.'. Example: clip.MP4 gives MP4. With no dot, or with the
            // dot last as in notes., the input comes back unchanged, as do null and the empty
            // string.
            int i = fileName.lastIndexOf(46);
            if (i > -1 && i < fileName.length() - 1) {
                return fileName.substring(i + 1);
            }
        }
        return fileName;
    }

    //通过URL获取文件名
    public static String guessFileName(String url, String contentDisposition, String mimeType) {
        String filename = null;
        String extension = null;

        // A header name wins when any pattern matches; after decoding, only the part after the
        // last '/' is kept, so a name carrying a path keeps just its last segment.
        if (contentDisposition != null) {
            filename = parseContentDispositionFilename(contentDisposition);
            if (filename != null) {
                filename = Uri.decode(filename);
                int gotIndex = filename.lastIndexOf('/') + 1;
                if (gotIndex > 0) {
                    filename = filename.substring(gotIndex);
                }
            }
        }

        if (filename == null) {
            String decodedUrl = Uri.decode(url);
            if (decodedUrl != null) {
                int queryIndex = decodedUrl.indexOf('?');
                if (queryIndex > 0) {
                    decodedUrl = decodedUrl.substring(0, queryIndex);
                }
                boolean endsWithSlash = decodedUrl.endsWith("/");
                // A trailing slash is dropped, and a name is taken only if another '/' lies beyond
                // the scheme's '//'. Example: a URL ending in host/dir/ loses the slash and yields
                // dir. A URL that is just scheme, '//', host and '/' loses the slash too, but its
                // last '/' is then the second one of '//', so filename stays null.
                if (!endsWithSlash || ((decodedUrl = decodedUrl.substring(0, decodedUrl.length() - 1)).lastIndexOf("/") != decodedUrl.lastIndexOf("//") + 1)) {
                    int index = decodedUrl.lastIndexOf('/') + 1;
                    if (index > 0) {
                        filename = decodedUrl.substring(index);
                    }
                }
            }
        }


        if (filename == null) {
            filename = "downloadfile";
        }

        int dotIndex = filename.lastIndexOf('.');
        if (dotIndex < 0) {
            // Without a dot, MimeTypeMap is asked first, and mimeToExtension runs only if
            // MimeTypeMap knows nothing. A null mimeType gives .bin, while mimeToExtension may
            // return the empty string and leave the name without an extension.
            if (mimeType != null) {
                extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
                if (extension != null) {
                    extension = "." + extension;
                }
            }
            if (extension == null) {
                if (mimeType != null) {
                    extension = mimeToExtension(mimeType);
                } else {
                    extension = ".bin";
                }
            }
        } else {
            // a dot !
            extension = filename.substring(dotIndex);

            if (extension != null) {

                // The extension keeps its dot, and a '#' fragment after it is cut. Example:
                // report.PDF#page=2 gives .PDF and finally report.pdf.
                int headS = extension.lastIndexOf('#');
                if (headS > 0) {
                    extension = extension.substring(0, headS);
                }

                // Five characters, dot included, is the limit. Example: archive.backup with
                // application/zip becomes archive.zip. With an unknown or null type the mapping is
                // empty, the cut below is skipped, and the name stays archive.backup.
                if (extension.length() > 5)
                    extension = mimeToExtension(mimeType);
            }
            if (!TextUtils.isEmpty(extension)) {
                filename = filename.substring(0, dotIndex);
            }
        }
        // Only the extension is lowercased; the base name keeps its case.
        filename += extension.toLowerCase();

        // The name is decoded a second time and cut after any '/' this decoding reveals.
        filename = Uri.decode(filename);
        int separatorIndex = filename.lastIndexOf('/') + 1;
        if (separatorIndex > 0) {
            filename = filename.substring(separatorIndex);
        }

        return filename;

    }

    //根据后缀判断是否为视频
    public static boolean isVideoFile(String filename) {
        // Because getSuffix returns a dotless name whole, a bare name such as mp4 also counts as
        // video.
        String suffix = getSuffix(filename);
        return suffix != null && (
                ("avi").equalsIgnoreCase(suffix)
                        || ("mp4").equalsIgnoreCase(suffix)
                        || ("wmv").equalsIgnoreCase(suffix)
                        || ("3gp").equalsIgnoreCase(suffix)
        );
    }

    public static String parseContentDispositionFilename(String contentDisposition) {
        String filename = null;

        try {
            // Patterns are tried from strictest to loosest and the first match wins; group 2 of
            // that match goes through decodeRfc2047.
            Matcher m = attachmentNamePattern.matcher(contentDisposition);
            if (m.find()) {
                filename = m.group(2);
                filename = decodeRfc2047(filename);
                return filename;
            }

            m = attachmentWithParamsPattern.matcher(contentDisposition);
            if (m.find()) {
                filename = m.group(2);
                filename = decodeRfc2047(filename);
                return filename;
            }

            m = inlineNamePattern.matcher(contentDisposition);
            if (m.find()) {
                filename = m.group(2);
                filename = decodeRfc2047(filename);
                return filename;
            }

            m = looseAttachmentPattern.matcher(contentDisposition);
            if (m.find()) {
                filename = m.group(2);
                filename = decodeRfc2047(filename);
                return filename;
            }
        } catch (Exception e) {

        }

        // Reached when no pattern matches or a step throws. Base64.decode, for example, throws
        // IllegalArgumentException on malformed input, and that ends the search without trying the
        // remaining patterns.
        return null;
    }

    public static String decodeRfc2047(String s) {
        // Only an encoded word whose encoding letter is B, in either case, is decoded. Other
        // encodings and plain names come back unchanged, wrapper included.
        Matcher m = encodedWordPattern.matcher(s);
        if (m.find()) {
            m.group(1);
            String op = m.group(2);
            String data = m.group(3);
            if (op != null && op.equalsIgnoreCase("B")) {    // group must not be null.
                s = new String(Base64.decode(data, Base64.DEFAULT));
            }
        }
        return s;
    }

    //获取host
    public static String getHost2(String url) {
        // Returns the empty string for null or a malformed URL; otherwise returns the host part
        // from URL.getHost().
        if (url != null) {
            try {
                URL host = new URL(url);
                return host.getHost();
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return "";
            }
        } else {
            return "";
        }
    }

}
