/*
 * Builds a callback that runs onAcceptAgreement once each time it is invoked.
 */
package com.jallenia.base.presenter

/**
 * Unlike startAgreeAction, this forwards acceptance without writing the agreement flag.
 */
internal fun MainFragmentPresenter.startAcceptAction(onAcceptAgreement: () -> Unit): () -> Unit {

    return {
        onAcceptAgreement()

    }

}
