package com.jallenia.base.presenter

/**
 * Unlike statr2, this forwards acceptance without writing the agreement flag.
 */
internal fun MainFragmentPresenter.statr4(onAcceptAgreement: () -> Unit): () -> Unit {

    return {
        onAcceptAgreement()

    }

}
