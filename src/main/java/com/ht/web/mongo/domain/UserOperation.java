/*
 * One recorded user action, kept in the collection user.operation; UserServiceImpl inserts these
 * and finds them by a closed range of datetime.
 */
package com.ht.web.mongo.domain;

import java.io.Serializable;
import java.util.Date;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.index.Indexed;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "user.operation")
public class UserOperation implements Serializable{
	private static final long serialVersionUID = 1864470519625348717L;
	@Id
	private String id;
	private String username;
	private String operation;
	/**
	 * Indexed because operations are looked up by time.
	 */
	@Indexed
	private Date datetime;
	public UserOperation(){
	}
	/**
	 * The id stays null until the insert assigns one.
	 */
	public UserOperation(String username,String operation,Date datetime){
		this.username = username;
		this.operation = operation;
		this.datetime = datetime;
	}
	public String getOperation() {
		return operation;
	}
}
