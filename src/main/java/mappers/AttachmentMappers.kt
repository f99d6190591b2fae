package mappers

import com.branelor.attachments.provider.domain.Attachment

/** A history entry's files as the entry keeps them: the address each file is read from. */
fun mapAttachments(attachments: List<Attachment>): List<String> = attachments.map { it.public_url }
