/*
 * Abstract request body that reports an optional media type and a byte length and writes itself to
 * a sink; create encodes a string into a byte-array body.
 */
package app.net.body;

import app.io.ByteSink;

import java.nio.charset.Charset;

import javax.annotation.Nullable;

public abstract class RequestBody {
    public static RequestBody create(@Nullable ContentType contentType, String content){
        Charset charset = app.net.body.util.BodyUtils.DEFAULT_CHARSET;
        if(contentType != null)
        {
            try
            {
                // A missing or unsupported charset name leaves charset null; the next step then
                // uses the default and appends a charset parameter to the content type's text
                // before reparsing it.
                charset = contentType.charset != null ? Charset.forName(contentType.charset) : null;
            }catch (IllegalArgumentException ignored){ charset = null; } if(charset == null){ charset = app.net.body.util.BodyUtils.DEFAULT_CHARSET; contentType = ContentType.parse(contentType + "; charset=utf-8"); }
        }
        // With a null content type the default charset is used and the body keeps a null type.
        byte[] bytes = content.getBytes(charset);
        int length = bytes.length; app.net.body.util.BodyUtils.checkBounds(bytes.length, 0, length);
        return new ByteArrayRequestBody(contentType, length, bytes, 0);
    }
    @Nullable public abstract ContentType contentType(); public abstract long contentLength(); public abstract void writeTo(ByteSink sink) ;
}
