package com.torvelio.base.logger;

/**
 * Verbosity levels ordered from least to most output; each level includes everything the previous
 * one logs.
 */
public enum Level {

    /**
     * No logs.
     */
    NONE,

    /**
     * Logs request and response lines.
     * <p>
     * Example:
     * --> POST /greeting HTTP/1.1 (3-byte body)
     * <p>
     * <-- HTTP/1.1 200 OK (22ms, 6-byte body)
     */
    BASIC,

    /**
     * Logs request and response lines and their respective headers.
     * <p>
     * Example:
     * --> POST /greeting HTTP/1.1
     * Host: example.com
     * Content-Type: plain/text
     * Content-Length: 3
     * --> END POST
     * <p>
     * <-- HTTP/1.1 200 OK (22ms)
     * Content-Type: plain/text
     * Content-Length: 6
     * <-- END HTTP
     */
    HEADERS,

    /**
     * Logs request and response lines and their respective headers and bodies (if present).
     * <p>
     * Example:
     * --> POST /greeting HTTP/1.1
     * Host: example.com
     * Content-Type: plain/text
     * Content-Length: 3
     * <p>
     * Hi?
     * --> END GET
     * <p>
     * <-- HTTP/1.1 200 OK (22ms)
     * Content-Type: plain/text
     * Content-Length: 6
     * <p>
     * Hello!
     * <-- END HTTP
     */
    BODY
}
