/*
 * Wraps one HttpURLConnection per request: the constructor fixes the URL and method,
 * getConnection() opens the connection on first use and caches it, and header(), responseCode(),
 * stream() and body() all go through it. body() closes any pending writer, lets stream() pick the
 * normal or error stream from the status code, copies it into memory with a BodyCopyTask and
 * decodes it with the Content-Type charset or UTF-8. Task and CloseableTask turn IOExceptions into
 * the unchecked HttpRequestException and run cleanup on every path. HTTPS connections get the
 * class-wide socket factory and hostname verifier set up in the static block.
 */
package app.network.http;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.security.GeneralSecurityException;
import java.util.concurrent.Callable;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class HttpRequest {
    public static class HttpRequestException extends RuntimeException{

        @Override
        public Throwable getCause() {
            // The only constructor takes an IOException, so this cast matches the stored cause; a
            // null cause casts to null.
            return (IOException)super.getCause();
        }

        public HttpRequestException(IOException cause) {
            super(cause);
        }
    }
    public abstract static class Task<V> implements Callable<V> {
        @Override
        public V call() {
            // a failing cleanup is only reported when compute() has not already failed with an I/O error
            boolean thrown=false;
            try {
                return compute();
            } catch (final HttpRequestException e) {
                thrown=true;
                throw e;
            } catch (final IOException e) {
                thrown=true;
                throw new HttpRequestException(e);
            } finally {
                try {
                    cleanup();
                } catch (final IOException e) {
                    if (!thrown)
                        throw new HttpRequestException(e);
                }
            }
        }

        public abstract V compute() throws IOException;
        public abstract void cleanup() throws IOException;
    }

    public abstract static class CloseableTask<V> extends Task<V>{
        public final Closeable closeable;
        public final boolean closeOnFinish;

        public CloseableTask(Closeable closeable, boolean closeOnFinish){
            this.closeable=closeable;
            this.closeOnFinish=closeOnFinish;
        }

        @Override
        public void cleanup() throws IOException {
            // A Flushable closeable is flushed first so buffered bytes reach the underlying
            // stream; a flush failure propagates even when closeOnFinish is set.
            if(closeable instanceof Flushable)
                ((Flushable)closeable).flush();
            // With closeOnFinish set, a failing close() is ignored; otherwise its IOException
            // reaches Task.call(), which reports it only if compute() had not already failed.
            if(closeOnFinish){
                try{
                    closeable.close();
                }catch(IOException ignored){

                }
            }else{
                closeable.close();
            }
        }
    }
    public static class BodyWriter extends BufferedOutputStream{

        public final CharsetEncoder encoder;

        public BodyWriter(OutputStream out,String charset,int bufferSize){
            super(out,bufferSize);
            // A null or empty charset becomes UTF-8; an unknown name makes Charset.forName throw
            // UnsupportedCharsetException.
            encoder=Charset.forName(getCharsetOrDefault(charset)).newEncoder();
        }
        public BodyWriter write2(final String text) throws IOException {
            CharBuffer charBuffer = CharBuffer.wrap(text);
            // A new encoder reports malformed or unmappable input, so encode() throws
            // CharacterCodingException, an IOException, rather than substituting bytes.
            ByteBuffer byteBuffer = encoder.encode(charBuffer);
            // Only the first limit() bytes of the backing array hold the encoded text.
            write(byteBuffer.array(),0,byteBuffer.limit());
            return this;
        }
    }
    public interface Progress{
        Progress EMPTY=new Progress(){

        };
    }
    public BodyWriter writer;
    public boolean uploading;
    public static SSLSocketFactory sslSocketFactory;
    public static HostnameVerifier hostnameVerifier = new TrustAllHostnameVerifier();
    static {
        try {
            // The SSL context checks certificates through TrustAllManager. A failure here escapes
            // the static initializer, so the class fails to load with ExceptionInInitializerError.
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{new TrustAllManager()}, null);
            sslSocketFactory = context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new HttpRequestException(new IOException(e));
        }
    }
    public HttpURLConnection connection = null;
    public final URL url;
    public final String requestMethod;
    public long transferredBytes = 0;
    public Progress progress = Progress.EMPTY;
    public static String getCharsetOrDefault(String charset){
        return (charset==null || charset.length()<=0)?"UTF-8":charset;
    }
    /**
     * Looks for name among the ;-separated parts after the first ';', trimming spaces. Example:
     * for "text/html; charset=utf-8" start is 10 and end is 24, the part before '=' trims to
     * "charset", and "utf-8" is returned. A null name throws NullPointerException once a part
     * containing '=' is compared.
     */
    public String getParameter(String header, String name){
        if(header==null || header.length()==0)
        return null;
        final int headerLength=header.length();
        int start=header.indexOf(';')+1;
        // No ';' leaves start at 0 and a trailing ';' puts start at the end; either way nothing
        // follows to parse.
        if(start==0 || start==headerLength)
            return null;
        int end=header.indexOf(';',start);
        if(end==-1)
            end=headerLength;
        while(start<end){
            int nameEnd=header.indexOf('=',start);
            if(nameEnd!=-1 && nameEnd<end && name.equals((header.substring(start,nameEnd)).trim())){
                String value=header.substring(nameEnd+1,end).trim();
                int valueLength=value.length();
                // An empty value moves on to the next part. Quotes are stripped only from values
                // longer than two characters, so a value of just two quote marks comes back
                // unchanged.
                if (valueLength != 0)
                    if (valueLength > 2 && '"' == value.charAt(0)
                            && '"' == value.charAt(valueLength - 1))
                        return value.substring(1, valueLength - 1);
                    else
                        return value;
            }
            start = end + 1;
            end = header.indexOf(';', start);
            if (end == -1)
                end = headerLength;
        }
        return null;
    }
    public HttpRequest(CharSequence urls, String method) {
        try {
            url = new URL(urls.toString());
        } catch (MalformedURLException e) {
            throw new HttpRequestException(e);
        }
        requestMethod = method;
    }
    public HttpURLConnection getConnection() {
        if (connection == null) {
            HttpURLConnection newConnection;
            try{
                newConnection=(HttpURLConnection)url.openConnection();
                if(newConnection instanceof HttpsURLConnection){
                    ((HttpsURLConnection)newConnection).setSSLSocketFactory(sslSocketFactory);
                    ((HttpsURLConnection)newConnection).setHostnameVerifier(hostnameVerifier);
                }
                // setRequestMethod throws ProtocolException, an IOException, for a method
                // HttpURLConnection rejects; the connection is then not cached.
                newConnection.setRequestMethod(requestMethod);
            }catch(IOException e){
                throw new HttpRequestException(e);
            }
            connection = newConnection;
        }
        return connection;
    }
    @Override
    public String toString(){
        return getConnection().getRequestMethod()+' '+getConnection().getURL();
    }
    public HttpRequest header(String name, String value){
        getConnection().setRequestProperty(name,value);
        return this;
    }
    public String body(){
        closeWriter();
        String contentTypeHeader=getConnection().getHeaderField("Content-Type");
        String charset=getParameter(contentTypeHeader,"charset");
        closeWriter();
        // A positive Content-Length presizes the buffer; -1 (absent or unparsable) or 0 falls back
        // to the default size.
        int contentLength =getConnection().getHeaderFieldInt("Content-Length", -1);
        ByteArrayOutputStream output;
        if (contentLength > 0)
            output = new ByteArrayOutputStream(contentLength);
        else
            output = new ByteArrayOutputStream();
        try{
            BufferedInputStream input = stream();
            // The input is both the stream copied and the closeable, with closeOnFinish set, so it
            // is closed after the copy and a close failure is ignored; call() wraps read errors.
            BodyCopyTask bodyCopyTask = new BodyCopyTask(this, input, true, input, output);
            bodyCopyTask.call();
            charset = getCharsetOrDefault(charset);
            return output.toString(charset);
        }catch(IOException e){
            throw new HttpRequestException(e);
        }
    }
    public BufferedInputStream stream(){
        InputStream in;
        // Below 400 the normal stream is read. From 400 up the error stream is preferred, and it
        // is null when the server sent no error body.
        if(responseCode()<400){
            try{
                in=getConnection().getInputStream();
            }catch(IOException e){
                throw new HttpRequestException(e);
            }
        }else{
            in=getConnection().getErrorStream();
            if(in==null){
                try{
                    in=getConnection().getInputStream();
                }catch(IOException e){
                    closeWriter();
                    // The failure is raised only when a positive body length was announced;
                    // otherwise an empty stream stands for the body.
                    if(getConnection().getHeaderFieldInt("Content-Length",-1)>0)
                        throw new HttpRequestException(e);
                    byte[] buffer={};
                    in=new ByteArrayInputStream(buffer);
                }
            }
        }return new BufferedInputStream(in,8192);
    }
    public int responseCode() {
        try {
            // Resets progress and closes any writer, ignoring a close failure, before
            // getResponseCode() sends the request and reads the response headers.
            progress = Progress.EMPTY;
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
                writer = null;
            }
            return getConnection().getResponseCode();
        } catch (final IOException e) {
            throw new HttpRequestException(e);
        }
    }public HttpRequest closeWriter() {
        // Same reset as responseCode() without reading the status; returns this for chaining.
        progress = Progress.EMPTY;
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException ignored) {
            }
            writer = null;
        }
        return this;
    }
}
