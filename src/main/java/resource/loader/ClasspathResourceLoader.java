/*
 * Opens resources through Class.getResourceAsStream, so a path starting with "/" resolves from the
 * classpath root and any other path resolves relative to this class's package; a missing resource
 * is logged as a warning and null is returned.
 */
package resource.loader;

import app.sync.ResourceLoader;

import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ClasspathResourceLoader implements ResourceLoader {

    private static final Logger logger = Logger.getLogger(ClasspathResourceLoader.class.getName());

    @Override
    public InputStream openResource(String str) {
        InputStream resourceAsStream = ClasspathResourceLoader.class.getResourceAsStream(str);
        if (resourceAsStream == null) {
            logger.log(Level.WARNING, String.format("File %s not found", new Object[]{str}));
        }
        // May be null; the caller must handle that and close a non-null stream.
        return resourceAsStream;
    }
}
