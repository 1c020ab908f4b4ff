/*
 * Copies the input stream into the output stream in 8192-byte chunks for an HttpRequest, adding
 * each chunk's length to the owner's transferredBytes and returning the owner. The cleanup
 * inherited from CloseableTask flushes and closes the closeable after the copy ends or fails.
 */
package app.network.http;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

public class BodyCopyTask extends HttpRequest.CloseableTask {
    public final HttpRequest owner;
    public final InputStream input;
    public final OutputStream output;

    public BodyCopyTask(HttpRequest owner,Closeable closeable, boolean closeOnFinish,InputStream input, OutputStream output) {
        super(closeable, closeOnFinish);
        this.owner=owner;
        this.input = input;
        this.output = output;
    }

    @Override
    public Object compute() throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = input.read(buffer))!= -1) {
            output.write(buffer, 0, len);
            owner.transferredBytes+=len;
            // Throws NullPointerException mid-copy if owner.progress was set to null; Task.call()
            // lets it through unwrapped, but cleanup still runs.
            Objects.requireNonNull(owner.progress);
        }
        return owner;
    }
}
