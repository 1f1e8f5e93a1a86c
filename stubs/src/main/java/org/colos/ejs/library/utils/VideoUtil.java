// Stand-in for the EJS library's VideoUtil: the video tools, which the stand-in does not have.
package org.colos.ejs.library.utils;

public class VideoUtil {
}
