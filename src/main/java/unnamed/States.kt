/*
 * Result types of the join check and of a download.
 */
package unnamed

import java.io.File

/** The outcome of checking the required channels; NeedsJoin lists what is left. */
interface JoinState

/** Where an update download stands; FailedState is a failed one. */
interface DownloadState

data object IdleState : DownloadState

data class DownloadingState(val downloaded: Long, val total: Long) : DownloadState

data class ReadyState(val file: File) : DownloadState
