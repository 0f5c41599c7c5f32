package app.login

import app.api.ApiErrorHandler
import app.api.ApiProvider
import app.api.BaseRepository
import app.token.TokenProvider
import com.jalvevel.network.deeplinks.MailLinkActionPostBody
import task.Deferred
import task.Launcher
import task.TranslatedException

/**
 * Resolves a link from a mail by its mailLinkId (POST v1/mails/links/action): the server answers
 * what the link does, as one of login_sso, login_password, login_mail, redirect, completed or
 * ignore. A link that can't be resolved answers Failed with the server's message. Signed out, the
 * request goes without a token.
 */
class MailLinkActionRepository(
    apiProvider: ApiProvider,
    private val tokenProvider: TokenProvider,
    private val errorHandler: ApiErrorHandler,
    private val worker: Launcher
) : BaseRepository(apiProvider), DeepLinkResolver {

    override fun resolve(link: String): Deferred<DeepLinkResult> = worker.create {
        try {
            val bearer = try {
                tokenProvider.bearerToken().await(null)
            } catch (e: TranslatedException) {
                ""
            }
            val answer = errorHandler.executeForBody { api.postMailLinkAction(MailLinkActionPostBody(link), bearer).execute() }
            val data = answer.data
            when (answer.action) {
                "login_sso" -> DeepLinkResult.LoginSso(data.url, data.required, data.email)
                "login_password" -> DeepLinkResult.LoginPassword(data.email)
                "login_mail" -> DeepLinkResult.Mail(data.email)
                "redirect" -> DeepLinkResult.Redirect(data.path)
                "completed" -> DeepLinkResult.Completed.INSTANCE
                else -> DeepLinkResult.Ignored.INSTANCE
            }
        } catch (e: TranslatedException) {
            DeepLinkResult.Failed(e.message)
        }
    }
}
