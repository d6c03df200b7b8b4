/*
 * Stand-in for the application platform's URL service: the domain comes from the system property
 * domain.contextUrl.
 */
package kd.bos.url;

public class UrlService {
    public static String getDomainContextUrl() {
        return System.getProperty("domain.contextUrl");
    }
}
