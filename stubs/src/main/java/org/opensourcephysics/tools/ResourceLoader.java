// Stand-in for the OSP library's ResourceLoader: finds a file by name in the search paths, on disk, at a URL or on the class path.
package org.opensourcephysics.tools;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();
  private static final List<String> appletSearchPaths = new ArrayList<String>();

  /** A folder on disk, relative or absolute, or a URL; also looked up on the class path. */
  public static void addSearchPath(final String _path) {
    if(_path != null && !searchPaths.contains(_path)) searchPaths.add(_path);
  }

  /** A folder on the class path, such as /users/dav/wall/. */
  public static void addAppletSearchPath(final String _path) {
    if(_path != null && !appletSearchPaths.contains(_path)) appletSearchPaths.add(_path);
  }

  /** The first place the named file is found: the name itself, then each search path; or null. */
  public static URL getResource(final String _name) {
    final String name = _name.startsWith("./") ? _name.substring(2) : _name;
    final List<String> places = new ArrayList<String>();
    places.add("");
    places.addAll(appletSearchPaths);
    places.addAll(searchPaths);
    for(String place : places) {
      final String path = place.isEmpty() || place.endsWith("/") ? place + name : place + "/" + name;
      try {
        if(path.matches("^[a-z]+:.*")) {
          final URL url = new URL(path);
          try(InputStream in = url.openStream()) {
            return url;
          }
        }
        final File file = new File(path);
        if(file.isFile()) return file.toURI().toURL();
        final URL url = ResourceLoader.class.getResource(path.startsWith("/") ? path : "/" + path);
        if(url != null) return url;
      } catch(final Exception exc) {
        // not there: try the next place
      }
    }
    return null;
  }
}
