/*
 * Snapshot of an annotated request method, copied field by field from an AbstractRequestBuilder.
 * It keeps the owner class, reflected method, return type, name, url, request annotation and body
 * converter. It also keeps the body and encoding flags, the per-parameter handlers, and whether
 * the method suspends.
 */
package app.reflect5;

import app.http.BodyConverter;
import app.http.RequestAnnotation;
import app.http.ReturnType;

import java.lang.reflect.Method;

public final class MethodDescriptor {
    public final RequestAnnotation annotation;
    public final boolean hasBody;
    public final boolean isFormEncoded;
    public final boolean isMultipart;
    public final boolean isSuspend;
    public final BodyConverter converter;
    public final Method method;
    public final String name;
    public final Class owner;
    /**
     * This is the builder's own array, assigned without copying, so changes through either
     * reference are visible to both.
     */
    public final ParameterHandler[] parameterHandlers;
    public final ReturnType returnType;
    public final String url;

    public MethodDescriptor(AbstractRequestBuilder abstractRequestBuilder) {
        this.owner = abstractRequestBuilder.owner;
        this.method = abstractRequestBuilder.method;
        // The builder's returnType is a wrapper; only its inner returnType field is kept.
        this.returnType = abstractRequestBuilder.returnType.returnType;
        this.name = abstractRequestBuilder.name;
        this.url = abstractRequestBuilder.url;
        this.annotation = abstractRequestBuilder.annotation;
        this.converter = abstractRequestBuilder.converter;
        this.hasBody = abstractRequestBuilder.hasBody;
        this.isMultipart = abstractRequestBuilder.isMultipart;
        this.isFormEncoded = abstractRequestBuilder.isFormEncoded;
        this.parameterHandlers = abstractRequestBuilder.parameterHandlers;
        this.isSuspend = abstractRequestBuilder.isSuspend;
    }
}
