/*
 * Small helpers for collections, data-binding observables and regex text search, grouped under one
 * fixed JVM class name for Java callers. replaceWords wraps each word in a (word, false) pair and
 * hands the list to replaceMatches. replaceMatches compiles one regex per word. The observable
 * helpers register property-changed callbacks that ignore which property changed.
 */
@file:JvmName("SharedExtensionsKt")
package com.jalvevel.manager.ui.shared

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import java.lang.ref.WeakReference
import java.util.regex.Pattern

inline fun <T> ArrayList<T>.addIfNotNull(o: T?) {
    if (o != null)
        add(o)
}

inline fun <T> ObservableField<T>.setIfAbsent(provider: () -> T) {
    if (get() == null) set(provider())
}

/**
 * Every word gets a false flag, so replaceMatches keeps looking for further matches of each word
 * instead of stopping at the first.
 */
fun String.replaceWords(
        wordsToLookFor: List<String>,
        ignoreCase: Boolean = true,
        literal: Boolean = false,
        replacement: (word: String, start: Int, end: Int) -> String?
) {
    val matches = ArrayList<Pair<String, Boolean>>(wordsToLookFor.size)
    for (w in wordsToLookFor) {
        matches.add(Pair(w, false))
    }

    replaceMatches(this, matches, ignoreCase, literal, replacement)
}

fun replaceMatches(
        textToSearch: String,
        matches: List<Pair<String, Boolean>>,
        ignoreCase: Boolean,
        literal: Boolean,
        replacement: (word: String, start: Int, end: Int) -> String?
) {
    // With ignoreCase set, both text and each word are lowercased, so start and end given to
    // replacement index into the lowercased text while word stays as passed in.
    var text = textToSearch.let { if (ignoreCase) it.lowercase() else null } ?: textToSearch

    for ((word, replaceAll) in matches) {
        var wordToSearch = word.let { if (ignoreCase) it.lowercase() else null } ?: word

        if (literal) wordToSearch = Pattern.quote(wordToSearch)

        val pattern = Pattern.compile(wordToSearch)
        var matcher = pattern.matcher(text)
        while (matcher.find()) {
            val replacedWord = replacement(word, matcher.start(), matcher.end())
            // A non-null result becomes the whole new text and a fresh matcher rescans it from the
            // start; null leaves the text alone and find resumes after the current match.
            if (replacedWord != null) text = replacedWord
            if (replacedWord != null) matcher = pattern.matcher(text) // if word was replaced, reset

            // A true flag ends the search of this word after its first match.
            if (replaceAll) break
        }
    }
}

/**
 * Only the lambda is held weakly: once it has been collected, the registered listener stays
 * attached but does nothing.
 */
fun <O : BaseObservable> O.addWeakCallback(callback: WeakReference<(O) -> Unit>) = addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(obs: Observable?, i: Int) {
        callback.get()?.invoke(this@addWeakCallback)
    }
})

fun <O : BaseObservable> O.addCallback(callback: (O) -> Unit) = addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(obs: Observable?, i: Int) {
        callback(this@addCallback)
    }
})

inline fun ObservableBoolean.toggle() = set(!get())

/**
 * The same as addCallback, under the names some callers use.
 */
fun <O : BaseObservable> O.addOnChangedCallback(callback: (O) -> Unit) = addCallback(callback)

fun <O : BaseObservable> O.onPropertyChanged(callback: (O) -> Unit) = addCallback(callback)
