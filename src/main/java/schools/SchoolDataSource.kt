package schools

import yd.ClassesViewModel

/**
 * Holds only the repository; it adds no behaviour of its own.
 */
class SchoolDataSource(
    /**
     * The repository that powers this data source
     */
    val repository: ClassesViewModel,
)
