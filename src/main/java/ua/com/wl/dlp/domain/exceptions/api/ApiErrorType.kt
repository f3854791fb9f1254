package ua.com.wl.dlp.domain.exceptions.api

/** Why a server call failed, when the failure is the transport's or the server's rather than the request's. */
enum class ApiErrorType {
    SSL_CERTIFICATE, RESPONSE_PARSING, NETWORK_CONNECTION, SERVER_UNREACHABLE, INTERNAL_SERVER_ERROR
}
