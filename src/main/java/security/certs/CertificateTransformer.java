/*
 * Declares a single function from one X509Certificate to another and leaves the mapping to
 * implementations.
 */
package security.certs;

import java.security.cert.X509Certificate;

public interface CertificateTransformer {
   X509Certificate transform(X509Certificate certificate);
}
