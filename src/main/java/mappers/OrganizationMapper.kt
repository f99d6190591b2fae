package mappers

/** Mapper handed to OrganizationRepositoryImpl; the repository maps the DTOs itself. */
class OrganizationMapper
