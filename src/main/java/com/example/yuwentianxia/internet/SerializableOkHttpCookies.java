/*
 * Both fields are transient, so default serialization writes neither; writeObject writes the
 * wrapped cookie's attributes one by one, and readObject rebuilds a new Cookie from them into
 * clientCookies. getCookies returns that rebuilt cookie when present, otherwise the one given to
 * the constructor.
 */
package com.example.yuwentianxia.internet;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class SerializableOkHttpCookies implements Serializable {
    private transient final Cookie cookies;
    private transient Cookie clientCookies;

    public SerializableOkHttpCookies(Cookie cookies) {
        this.cookies = cookies;
    }

    public Cookie getCookies() {
        // After deserialization the final cookies field is null, because readObject cannot assign
        // it, so the rebuilt clientCookies has to take precedence here.
        Cookie bestCookies = cookies;
        if (clientCookies != null) {
            bestCookies = clientCookies;
        }
        return bestCookies;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // The write order here must match the read order in readObject exactly, since the stream
        // carries the values without names.
        out.writeObject(cookies.name());
        out.writeObject(cookies.value());
        out.writeLong(cookies.expiresAt());
        out.writeObject(cookies.domain());
        out.writeObject(cookies.path());
        out.writeBoolean(cookies.secure());
        out.writeBoolean(cookies.httpOnly());
        out.writeBoolean(cookies.hostOnly());
        out.writeBoolean(cookies.persistent());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String n = (String) in.readObject();
        String v = (String) in.readObject();
        long e = in.readLong();
        String d = (String) in.readObject();
        String p = (String) in.readObject();
        boolean s = in.readBoolean();
        boolean h = in.readBoolean();
        boolean ho = in.readBoolean();
        // persistent flag is read but not applied
        in.readBoolean();
        Cookie.Builder builder = new Cookie.Builder();
        builder = builder.name(n);
        builder = builder.value(v);
        builder = builder.expiresAt(e);
        // A host-only cookie is rebuilt with hostOnlyDomain so it still matches only that exact
        // host; otherwise domain lets it cover subdomains too.
        builder = ho ? builder.hostOnlyDomain(d) : builder.domain(d);
        builder = builder.path(p);
        builder = s ? builder.secure() : builder;
        builder = h ? builder.httpOnly() : builder;
        clientCookies = builder.build();
    }

}
