/*
 * Implements login and token access by wrapping each operation in a suspend lambda and handing it
 * to the shared Launcher. Methods that return a Deferred use worker.create, while saveEmail,
 * clearSession and resetState use worker.execute and return nothing. State lives in two places:
 * one tokenCache entry under a fixed key, and the one-shot presetLoginEmail field. The login
 * methods call AuthApi, wait through await, and write the token to the cache; bearerToken,
 * tokenValue, isAuthenticated, clearSession and the two-factor calls read it back. A login attempt
 * must therefore have cached a token before the two-factor calls can succeed.
 */
package app.token;

import kotlin.coroutines.Continuation;
import cache.PageCache;
import kotlin.collections.CollectionsKt;
import com.jalvevel.data.session.SessionMapper;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;
import login.AuthenticationException;
import login.AuthenticationRepository;
import login.BasicCredentials;
import login.EmailCheckDomain;
import login.MagicLinkCredentials;
import login.SmsDestination;
import login.SsoCredentials;
import login.ValidationException;
import app.session.CompanyData;
import session.Company;
import task.Deferred;
import task.Launcher;
import task.TranslatedException;
import kotlin.text.StringsKt;

import java.util.ArrayList;

/**
 * Acts both as TokenProvider for callers that only need the bearer token and as
 * AuthenticationRepository for the login flow; both views read and write the same cache entry.
 */
public final class TokenRepository implements TokenProvider, AuthenticationRepository {
    public final AuthApi authApi;
    public final InfoApi emailApi;
    public final EmailApi magicLinkApi;
    public final PasswordResetApi passwordResetApi;
    /**
     * Written by saveEmail and consumed once by getPresetLoginEmail, which nulls it after reading,
     * so a second read without a new save fails.
     */
    public String presetLoginEmail;
    /**
     * Holds at most one value, stored and read under the literal key JALVEVEL_TOKEN_CACHE_KEY;
     * every method here spells out that same key, so changing it in one place alone would split
     * the token state.
     */
    public final PageCache<String, String> tokenCache;
    public final SessionApi tokenStore;
    public final TwoFactorApi twoFactorApi;
    /**
     * Runs every lambda built below; create hands a Deferred back to the caller, execute does not.
     */
    public final Launcher worker;

    /**
     * Returns the cached string exactly as stored, including any "Bearer " prefix, unlike
     * tokenValue, which strips it.
     */
    static final class BearerTokenLambda extends SuspendLambda implements Function1<Object, Object> {
        final TokenRepository repository;

        BearerTokenLambda(TokenRepository tokenRepository, Continuation completion) {
            super(1, completion);
            this.repository = tokenRepository;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // With the Unit argument that invoke passes this does nothing; it rethrows only when
            // the lambda is resumed with a failed Result.
            ResultKt.throwOnFailure(obj);
            String a = TokenRepository.getCachedToken(this.repository);
            if (a == null) {
                // No cached token means no login has stored one or resetState has removed it;
                // AuthException goes through sneakyThrow because invokeSuspend declares no checked
                // exceptions.
                throw sneakyThrow(new AuthException());
            }
            return a;
        }

        @Override
        public Object invoke(Object completion) {
            // Builds a fresh instance per run, so the template handed to the worker with a null
            // completion is never itself resumed; the body then runs at once through
            // invokeSuspend.
            return new BearerTokenLambda(this.repository, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
        }
    }

    static final class PresetLoginEmailLambda extends SuspendLambda implements Function1<Object, Object> {
        final TokenRepository repository;

        PresetLoginEmailLambda(TokenRepository tokenRepository, Continuation completion) {
            super(1, completion);
            this.repository = tokenRepository;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            TokenRepository tokenRepository = this.repository;
            // Read and clear together, so the saved email is handed out at most once and a
            // repeated read gets TranslatedException instead of the old address.
            String email = tokenRepository.presetLoginEmail;
            tokenRepository.presetLoginEmail = null;
            if (email == null) {
                throw sneakyThrow(new TranslatedException());
            }
            return email;
        }

        @Override
        public Object invoke(Object completion) {
            return new PresetLoginEmailLambda(this.repository, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
        }
    }

    static final class ResetStateLambda extends SuspendLambda implements Function1<Object, Object> {
        final TokenRepository repository;

        ResetStateLambda(TokenRepository tokenRepository, Continuation completion) {
            super(1, completion);
            this.repository = tokenRepository;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            // Only the token entry is dropped; presetLoginEmail and the server session are
            // untouched. clearSession does not remove this entry, so this is the call that makes
            // isAuthenticated return false.
            this.repository.tokenCache.remove("JALVEVEL_TOKEN_CACHE_KEY");
            return Unit.INSTANCE;
        }

        @Override
        public Object invoke(Object completion) {
            return new ResetStateLambda(this.repository, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * presetLoginEmail is not set here and starts null, so getPresetLoginEmail fails until
     * saveEmail has run.
     */
    public TokenRepository(Launcher worker, AuthApi authApi, InfoApi emailApi, PasswordResetApi passwordResetApi, SessionApi tokenStore, EmailApi magicLinkApi, TwoFactorApi twoFactorApi, PageCache<String, String> tokenCache) {
        this.worker = worker;
        this.authApi = authApi;
        this.emailApi = emailApi;
        this.passwordResetApi = passwordResetApi;
        this.tokenStore = tokenStore;
        this.magicLinkApi = magicLinkApi;
        this.twoFactorApi = twoFactorApi;
        this.tokenCache = tokenCache;
    }

    /**
     * Shared read path for every lambda; callers treat a null result as no token being stored.
     */
    public static final String getCachedToken(TokenRepository tokenRepository) {
        return tokenRepository.tokenCache.get("JALVEVEL_TOKEN_CACHE_KEY");
    }

    // Waits for the task the way the Kotlin original did, passing its failure on undeclared.
    static Object await(Deferred<?> deferred) {
        try {
            return Deferred.DefaultImpls.awaitWithDefaults(deferred, null, 1, null);
        } catch (TranslatedException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets call sites write throw sneakyThrow(x), which the
        // compiler accepts as ending the path; the method itself never returns, and because T is
        // erased the cast is unchecked.
        throw (T) thrown;
    }

    @Override
    public Deferred<String> getPresetLoginEmail() {
        // The lambda is only a template; the email is read and cleared when the worker runs it,
        // not when this method returns.
        return this.worker.create(new PresetLoginEmailLambda(this, null));
    }

    @Override
    public Deferred<Unit> loginWithMagicLink(final MagicLinkCredentials credentials) {
        class MagicLinkLoginLambda extends SuspendLambda implements Function1<Object, Object> {
            MagicLinkLoginLambda(Continuation completion) {
                super(1, completion);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                try {
                    AuthApi api = TokenRepository.this.authApi;

                    Object result = await(api.authenticateWithMagicLink(credentials.email, credentials.code,
                            credentials.companyId));

                    TokenData token = (TokenData) result;
                    // On success the token value is stored as returned, and later bearerToken
                    // calls hand out this exact string.
                    TokenRepository.this.tokenCache.put("JALVEVEL_TOKEN_CACHE_KEY", token.value);
                } catch (app.token.ValidationException e) {
                    Iterable errors = e.errors;
                    // collectionSizeOrDefault gives the exact size when errors is a Collection and
                    // 10 otherwise, used only as initial capacity; an empty error list yields a
                    // ValidationException with an empty list.
                    ArrayList<Company> session = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(errors, 10));
                    for (CompanyData error : (Iterable<CompanyData>) errors) {
                        // One mapped entry per company, in the order the server returned them.
                        session.add(SessionMapper.toSession(error));
                    }
                    throw sneakyThrow(new ValidationException(session));
                } catch (TokenResponseException e) {
                    TokenRepository.this.tokenCache.put("JALVEVEL_TOKEN_CACHE_KEY", e.token.value);
                    throw sneakyThrow(new AuthenticationException());
                }
                return Unit.INSTANCE;
            }

            @Override
            public Object invoke(Object completion) {
                return new MagicLinkLoginLambda((Continuation) completion).invokeSuspend(Unit.INSTANCE);
            }
        }
        // The Deferred comes back at once; the token is stored only when the lambda has run.
        return this.worker.create(new MagicLinkLoginLambda(null));
    }

    @Override
    public Deferred<Unit> loginWithSso(final SsoCredentials credentials) {
        class SsoLoginLambda extends SuspendLambda implements Function1<Object, Object> {
            SsoLoginLambda(Continuation completion) {
                super(1, completion);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                // Unlike the password and magic-link flows there is no handler for
                // app.token.ValidationException, so such an error passes through unchanged instead
                // of being mapped to companies.
                try {
                    AuthApi api = TokenRepository.this.authApi;
                    String email = credentials.email;
                    // companyId and samlResponse are wrappers; only their value strings are sent
                    // to authenticateWithSaml.
                    String companyId = credentials.companyId.value;
                    String samlResponse = credentials.samlResponse.value;

                    Object await = await(api.authenticateWithSaml(email, companyId, samlResponse));

                    TokenData token = (TokenData) await;
                    TokenRepository.this.tokenCache.put("JALVEVEL_TOKEN_CACHE_KEY", token.value);
                } catch (TokenResponseException e) {
                    TokenRepository.this.tokenCache.put("JALVEVEL_TOKEN_CACHE_KEY", e.token.value);
                    throw sneakyThrow(new AuthenticationException());
                }
                return Unit.INSTANCE;
            }

            @Override
            public Object invoke(Object completion) {
                return new SsoLoginLambda((Continuation) completion).invokeSuspend(Unit.INSTANCE);
            }

        }
        return this.worker.create(new SsoLoginLambda(null));
    }

    @Override
    public Deferred<Unit> requestMagicLink(final String email) {
        class RequestMagicLinkLambda extends SuspendLambda implements Function1<Object, Object> {
            RequestMagicLinkLambda(Continuation completion) {
                super(1, completion);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                // The reply is discarded and no repository state changes.
                await(TokenRepository.this.magicLinkApi.sendEmailLink(email));
                return Unit.INSTANCE;
            }

            @Override
            public Object invoke(Object completion) {
                return new RequestMagicLinkLambda((Continuation) completion).invokeSuspend(Unit.INSTANCE);
            }
        }
        return this.worker.create(new RequestMagicLinkLambda(null));
    }

    @Override
    public Deferred<String> bearerToken() {
        return this.worker.create(new BearerTokenLambda(this, null));
    }

    @Override
    public Deferred<Boolean> isAuthenticated() {
        class IsAuthenticatedLambda extends SuspendLambda implements Function1<Object, Object> {
            IsAuthenticatedLambda(Continuation completion) {
                super(1, completion);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                // Checks presence, not validity: a token cached from a TokenResponseException,
                // before any two-factor verification, also counts.
                return TokenRepository.getCachedToken(TokenRepository.this) != null;
            }

            @Override
            public Object invoke(Object completion) {
                return new IsAuthenticatedLambda((Continuation) completion).invokeSuspend(Unit.INSTANCE);
            }

        }
        return this.worker.create(new IsAuthenticatedLambda(null));
    }

    @Override
    public void saveEmail(final String email) {
        class SaveEmailLambda extends SuspendLambda implements Function1<Object, Object> {
            SaveEmailLambda(Continuation completion) {
                super(1, completion);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                // The field is written when the worker runs this lambda, not when saveEmail
                // returns, and no Deferred is handed back to wait on.
                TokenRepository.this.presetLoginEmail = email;
                return Unit.INSTANCE;
            }

            @Override
            public Object invoke(Object completion) {
                return new SaveEmailLambda((Continuation) completion).invokeSuspend(Unit.INSTANCE);
            }
        }
        this.worker.execute(new SaveEmailLambda(null));
    }

    @Override
    public Deferred<Unit> loginWithPassword(final BasicCredentials credentials) {
        class PasswordLoginLambda extends SuspendLambda implements Function1<Object, Object> {
            PasswordLoginLambda(Continuation completion) {
                super(1, completion);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                try {
                    AuthApi api = TokenRepository.this.authApi;
                    // Same flow as loginWithMagicLink: success caches the token, validation errors
                    // become the login ValidationException, and a token-bearing
                    // TokenResponseException is cached before AuthenticationException is thrown.
                    Object result = await(api.authenticateWithPassword(
                            credentials.email, credentials.password, credentials.companyId));
                    TokenData token = (TokenData) result;
                    TokenRepository.this.tokenCache.put("JALVEVEL_TOKEN_CACHE_KEY", token.value);
                } catch (app.token.ValidationException e) {
                    Iterable errors = e.errors;
                    ArrayList<Company> session = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(errors, 10));
                    for (CompanyData error : (Iterable<CompanyData>) errors) {
                        session.add(SessionMapper.toSession(error));
                    }
                    throw sneakyThrow(new ValidationException(session));
                } catch (TokenResponseException t) {
                    TokenRepository.this.tokenCache.put("JALVEVEL_TOKEN_CACHE_KEY", t.token.value);
                    throw sneakyThrow(new AuthenticationException());
                }
                return Unit.INSTANCE;
            }

            @Override
            public Object invoke(Object completion) {
                return new PasswordLoginLambda((Continuation) completion).invokeSuspend(Unit.INSTANCE);
            }
        }
        return this.worker.create(new PasswordLoginLambda(null));
    }

    @Override
    public Deferred<Unit> resetPassword(final String email) {
        class ResetPasswordLambda extends SuspendLambda implements Function1<Object, Object> {
            ResetPasswordLambda(Continuation completion) {
                super(1, completion);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                // Nothing is cached or cleared; any current token stays in place.
                await(TokenRepository.this.passwordResetApi.requestPasswordReset(email));
                return Unit.INSTANCE;
            }

            @Override
            public Object invoke(Object completion) {
                return new ResetPasswordLambda((Continuation) completion).invokeSuspend(Unit.INSTANCE);
            }

        }
        return this.worker.create(new ResetPasswordLambda(null));
    }

    @Override
    public Deferred<String> tokenValue() {
        class TokenValueLambda extends SuspendLambda implements Function1<Object, Object> {
            TokenValueLambda(Continuation completion) {
                super(1, completion);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                String token = TokenRepository.getCachedToken(TokenRepository.this);
                String result = null;
                // The third argument is what substringAfter returns when the delimiter is missing,
                // so "Bearer abc" gives "abc" and a bare "abc" stays "abc"; only text after the
                // first occurrence is kept.
                if (token != null) {
                    // Strips the "Bearer " prefix from the cached token
                    result = StringsKt.substringAfter(token, "Bearer ", token);
                }
                // result can be null only when no token was cached, because substringAfter with a
                // non-null fallback always yields a string.
                if (result == null) {
                    throw sneakyThrow(new AuthException());
                }
                return result;
            }

            @Override
            public Object invoke(Object completion) {
                return new TokenValueLambda((Continuation) completion).invokeSuspend(Unit.INSTANCE);
            }
        }
        return this.worker.create(new TokenValueLambda(null));
    }

    @Override
    public void clearSession() {
        class ClearSessionLambda extends SuspendLambda implements Function1<Object, Object> {
            ClearSessionLambda(Continuation completion) {
                super(1, completion);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                String str = TokenRepository.getCachedToken(TokenRepository.this);
                // With nothing cached there is no session to end, so the lambda returns without
                // contacting tokenStore.
                if (str == null) {
                    return Unit.INSTANCE;
                }
                // The token is passed to tokenStore but stays in tokenCache; a caller that also
                // wants isAuthenticated to turn false must call resetState as well.
                TokenRepository.this.tokenStore.clearSession(str);
                return Unit.INSTANCE;
            }

            @Override
            public Object invoke(Object completion) {
                return new ClearSessionLambda((Continuation) completion).invokeSuspend(Unit.INSTANCE);
            }
        }
        this.worker.execute(new ClearSessionLambda(null));
    }

    @Override
    public Deferred<EmailCheckDomain> checkEmail(final String email) {
        class CheckEmailLambda extends SuspendLambda implements Function1<Object, Object> {
            CheckEmailLambda(Continuation completion) {
                super(1, completion);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                Object result = await(TokenRepository.this.emailApi.fetchInfo(email));
                FetchResponse resp = (FetchResponse) result;
                // Copies the three reply fields in constructor order: the validity flag, whether
                // SSO is required, and the SSO URL.
                return new EmailCheckDomain(resp.isEmailValid, resp.ssoRequired, resp.ssoUrl);
            }

            @Override
            public Object invoke(Object completion) {
                return new CheckEmailLambda((Continuation) completion).invokeSuspend(Unit.INSTANCE);
            }
        }
        return this.worker.create(new CheckEmailLambda(null));
    }

    @Override
    public void resetState() {
        // Queued through execute with nothing returned; the cache entry is gone only once the
        // worker has run the lambda.
        this.worker.execute(new ResetStateLambda(this, null));
    }

    @Override
    public Deferred<Unit> verifyTwoFactorCode(final String code) {
        class VerifyTwoFactorLambda extends SuspendLambda implements Function1<Object, Object> {
            VerifyTwoFactorLambda(Continuation completion) {
                super(1, completion);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                // Needs a token cached by an earlier login attempt, such as the one saved from a
                // TokenResponseException; without it AuthException is thrown before any network
                // call.
                String token = TokenRepository.getCachedToken(TokenRepository.this);
                if (token == null) {
                    throw sneakyThrow(new AuthException());
                }
                // Success leaves the cache unchanged, so the same token keeps serving bearerToken
                // and tokenValue afterwards.
                await(TokenRepository.this.twoFactorApi.verifyTwoFactorCode(code, token));
                return Unit.INSTANCE;
            }

            @Override
            public Object invoke(Object completion) {
                return new VerifyTwoFactorLambda((Continuation) completion).invokeSuspend(Unit.INSTANCE);
            }
        }
        return this.worker.create(new VerifyTwoFactorLambda(null));
    }

    @Override
    public Deferred<SmsDestination> sendSmsWithTwoFactorToken() {
        class TwoFactorSmsLambda extends SuspendLambda implements Function1<Object, Object> {
            public TwoFactorSmsLambda(Continuation completion) {
                super(1, completion);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                // Same guard as verifyTwoFactorCode: no cached token means AuthException before
                // fetchTwoFactorInfo is called.
                String token = TokenRepository.getCachedToken(TokenRepository.this);
                if (token == null) {
                    throw sneakyThrow(new AuthException());
                }
                Object result = await(TokenRepository.this.twoFactorApi.fetchTwoFactorInfo(token));
                SmsData sms = (SmsData) result;
                // Only the cellphone field of the reply is kept, wrapped in SmsDestination.
                return new SmsDestination(sms.cellphone);
            }

            @Override
            public Object invoke(Object completion) {
                return new TwoFactorSmsLambda((Continuation) completion).invokeSuspend(Unit.INSTANCE);
            }
        }
        return this.worker.create(new TwoFactorSmsLambda(null));
    }

}
